package ui.items

import androidx.annotation.LayoutRes

interface LayoutItem {

    /**
     * @return layout resource id used to display this item
     */
    @get:LayoutRes
    val layoutId: Int

}
