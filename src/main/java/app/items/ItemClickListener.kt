package app.items

import android.view.View
import app.binding.ItemCallbacks

/**
 * Clicks on the parts of a list row; a listener overrides the ones its rows have.
 */
interface ItemClickListener<in T> : ItemCallbacks {
    fun onItemClick(v: View, item: T, position: Int) {}

    fun onActionClick(v: View, item: T, position: Int) {}

    fun onItemButtonClick(v: View, item: T, position: Int) {}

    fun onArrowClick(v: View, item: T?, position: Int) { if (item != null) onItemButtonClick(v, item, position) }
}
