package news

import android.view.View
import app.binding.ItemCallbacks

/**
 * Receives a click on a drawer row at [position].
 */
interface ItemActions : ItemCallbacks {

    fun onItemClick(v: View, item: NewsListItem, position: Int)
}
