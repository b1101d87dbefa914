/*
 * Tells a GridLayoutManager how many spans each position takes, using the span size of the
 * adapter's item and falling back to a fixed default.
 */
package app.list;

import androidx.recyclerview.widget.GridLayoutManager;

import app.allapps2.AppItem;

public final class AdapterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final AppListAdapter adapter;
    public final int defaultSpanSize;

    public AdapterSpanSizeLookup(AppListAdapter adapter, int defaultSpanSize) {
        this.adapter = adapter;
        this.defaultSpanSize = defaultSpanSize;
    }

    @Override
    public final int getSpanSize(int position) {
        // The grid calls this per position, so the lookup depends on the adapter's current items.
        AppItem item = adapter.getItem(position);
        if (item != null) {
            return item.getSpanSize();
        }
        // Used when the adapter returns no item for the position; for example, with a default of 2
        // such a cell takes two spans.
        return defaultSpanSize;
    }
}
