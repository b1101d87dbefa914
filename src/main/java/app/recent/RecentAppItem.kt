/*
 * A list row for one recent app. It gives the adapter's diff checks their identity and content
 * rules and sets the row's width and tag when it is bound.
 */
package app.recent

import app.databinding.ImageTextBinding2
import easy.launcher.R
import ui.holder.ItemViewHolder
import ui.items.BindingConsumer
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

public class RecentAppItem(
    val uiModel: MruEntryUiModel,
    private val width: Int
) : LayoutItem, ItemSupportChecker, BindingConsumer<ImageTextBinding2> {

    override val layoutId: Int = R.layout.widget_mru_apps_entry

    /**
     * This returns true only for another RecentAppItem with the same component name, label and
     * width and an icon whose pixels match by sameAs.
     */
    public override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        if (newItem !is RecentAppItem) return false
        val thisEntry = uiModel.entry
        val thatEntry = newItem.uiModel.entry

        val thisDesc = thisEntry.componentName
        val thatDesc = thatEntry.componentName

        return thisDesc == thatDesc &&
                uiModel.label == newItem.uiModel.label &&
                uiModel.icon.sameAs(newItem.uiModel.icon) &&
                width == newItem.width
    }

    /**
     * Any item sharing this layout id counts as the same view type, whatever its class.
     */
    public override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean =
        layoutId == newItem.layoutId

    override fun bindHolder(holder: ItemViewHolder<ImageTextBinding2>) {
        holder.itemView.tag = "most_recently_used_app"
        // This overrides the layout's width with the width given to this item.
        holder.binding.root.layoutParams.width = width
    }
}
