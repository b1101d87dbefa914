/*
 * Makes a list adapter appear endless by reporting a huge item count and mapping each position
 * back onto the real items.
 */
package app.listitem;

import app.binding.ItemCallbacks;
import app.binding.ListBindingAdapter;

import ui.items.LayoutItem;

public final class InfinitePagerAdapter extends ListBindingAdapter<LayoutItem> {

    public InfinitePagerAdapter(ItemCallbacks callbacks) {
        super(callbacks);
    }

    // Wraps the position so the items repeat endlessly
    @Override
    public final LayoutItem getItem(int position) {
        // With 3 items, position 7 maps to 7 % 3 = 1; the list must be non-empty, or the modulo
        // throws ArithmeticException.
        return super.getItem(position % super.getItemCount());
    }

    @Override
    public final int getItemCount() {
        // Any non-empty list reports Integer.MAX_VALUE positions; an empty one reports 0.
        return super.getItemCount() > 0 ? Integer.MAX_VALUE : 0;
    }
}
