/*
 * Layout item that always supplies the search no-results layout resource.
 */
package app.search;

import easy.launcher.R;
import ui.items.LayoutItem;

public final class SearchLayoutProvider implements LayoutItem {
    public final int layoutId;

    public SearchLayoutProvider() {
        // Fixed at construction and never changed.
        layoutId = R.layout.activity_search_no_results;
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }
}
