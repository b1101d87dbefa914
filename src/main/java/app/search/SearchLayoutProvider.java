package app.search;

import ui.items.LayoutItem;

/**
 * Supplies the single fixed layout held in layoutId.
 */
public final class SearchLayoutProvider implements LayoutItem {
    public final int layoutId;

    public SearchLayoutProvider() {
        // Layout resource id
        layoutId = 2131624012;
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }
}
