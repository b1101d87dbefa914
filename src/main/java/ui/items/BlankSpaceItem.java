/*
 * Layout item that always reports the blank space layout and carries a span size that the caller
 * supplies.
 */
package ui.items;

import androidx.annotation.LayoutRes;

import com.ralvolia.core.ui.databinding.R;

public final class BlankSpaceItem implements LayoutItem {

    @LayoutRes
    public final int blankSpaceLayoutId;
    public final int spanSize;

    public BlankSpaceItem(int spanSize) {
        this.spanSize = spanSize;
        blankSpaceLayoutId = R.layout.blank_space_binding;
    }

    /**
     * The no-argument form uses a span size of zero.
     */
    public BlankSpaceItem() {
        this(0);
    }

    @Override
    public @LayoutRes int getLayoutId() {
        return blankSpaceLayoutId;
    }
}
