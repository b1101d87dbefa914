package app.recent

import android.view.View
import app.binding.ItemCallbacks

/** What a recently used app's row reports (its listItemCallbacks): a tap and a long press on the entry. */
interface ItemActionListener : ItemCallbacks {
    fun onItemClick(view: View, entry: MruEntryUiModel, position: Int)

    fun onItemLongClick(view: View, entry: MruEntryUiModel, position: Int): Boolean
}
