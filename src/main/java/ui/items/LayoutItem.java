package ui.items;

import androidx.annotation.LayoutRes;

public interface LayoutItem {

    /**
     * @return layout resource id used to display this item
     */
    @LayoutRes
    int getLayoutId();

}
