/*
 * Holds the item list behind DataBindingAdapter and keeps the RecyclerView in sync with it.
 * addItems appends and reports the inserted range, while updateItems diffs the current list
 * against a new one and dispatches the resulting changes. Identity and content checks defer to
 * ItemSupportChecker when the old item implements it, and otherwise use equals.
 */
package app.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

/**
 * A [RecyclerView.Adapter] that uses databinding to present a list of data
 */
open class ListBindingAdapter<T: LayoutItem>(
    /**
     * Callbacks passed to the bindings.
     */
    val listener:ItemCallbacks? = null
) : DataBindingAdapter<ViewDataBinding>() {

    var items = ArrayList<T>()

    /**
     * Adds the specified items to the end of the list.
     */
    fun addItems(vararg items:T){
        val origin = this.items.size
        this.items.addAll(items)
        // origin is the size before appending, so adding three items to a list of five reports
        // positions 5 to 7 as inserted.
        notifyItemRangeInserted(origin, items.size)
    }

    open fun getItem(index: Int):T? {
        // Out-of-range indexes return null instead of throwing; getItemViewType turns that null
        // into an IllegalStateException.
        return if (index < 0 || index >= items.size) null else items[index]
    }

    inner class DiffCallback(
        val oldItems: List<T>,
        val newItems: List<T>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return if (oldItem is ItemSupportChecker) {
                oldItem.isSupportedType(newItem)
            } else {
                oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return if (oldItem is ItemSupportChecker) {
                oldItem.isSupportedItem(newItem)
            } else {
                oldItem == newItem
            }
        }
    }

    open fun createDiffCallback(items: List<T>): DiffUtil.Callback {
        return DiffCallback(this.items, items)
    }

    open fun updateItems(items: List<T>) {
        // The diff must be calculated before items is replaced, because DiffCallback reads the old
        // list from this.items.
        val result = DiffUtil.calculateDiff(createDiffCallback(items))
        this.items = ArrayList(items)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
