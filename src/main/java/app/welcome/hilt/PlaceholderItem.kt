/*
 * A blank list entry with layout id 0. It matches any other placeholder, and any item with that
 * layout id counts as the same type.
 */
package app.welcome.hilt

import app.databinding.ImageTextBinding
import ui.holder.ItemViewHolder
import ui.items.BindingConsumer
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class PlaceholderItem : LayoutItem, ItemSupportChecker, BindingConsumer<ImageTextBinding> {

    override val layoutId = 0

    override fun <T : LayoutItem> isSupportedItem(newItem: T) = newItem is PlaceholderItem

    override fun <T : LayoutItem> isSupportedType(newItem: T) = newItem.layoutId == layoutId

    /**
     * Binding only clears the view's activated state and sets no content.
     */
    override fun bindHolder(holder: ItemViewHolder<ImageTextBinding>) {
        holder.itemView.isActivated = false
    }
}
