/*
 * Supplies a fixed layout id of zero to any caller that asks this item for its layout.
 */
package app.layout;

import ui.items.LayoutItem;

public final class DefaultLayoutId implements LayoutItem {
    @Override
    public final int getLayoutId() {
        return 0;
    }
}
