/*
 * List item for one quick link. Two items are the same entry only when their links are equal, and
 * the same type when their layout ids match.
 */
package app.search

import app.databinding.ShapeableAvatarBindingBase
import ui.holder.ItemViewHolder
import easy.launcher.R
import easy.launcher.data.search.model.QuickLink
import ui.items.BindingConsumer
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class QuickLinkItem(val quickLink: QuickLink) : LayoutItem, ItemSupportChecker,
    BindingConsumer<ShapeableAvatarBindingBase> {
    override fun <T : LayoutItem> isSupportedItem(newItem: T) =
        newItem is QuickLinkItem && quickLink == newItem.quickLink

    override fun <T : LayoutItem> isSupportedType(newItem: T) =
        layoutId == newItem.layoutId

    override fun bindHolder(holder: ItemViewHolder<ShapeableAvatarBindingBase>) {
        // The tag follows the holder's current adapter position, for example quicklink_2 at
        // position 2.
        holder.itemView.tag = "quicklink_" + holder.bindingAdapterPosition
    }

    override val layoutId = R.layout.activity_search_quick_link
}
