/*
 * Section header row in the all-apps list, titled by its section string. It reports its position
 * as the view type. Another header with an equal title counts as the same item, and binding tags
 * the view with the title.
 */
package app.allapps2

import easy.launcher.cpa.R
import app.databinding.ShapeImageBinding
import ui.holder.ItemViewHolder
import ui.items.BindingConsumer
import ui.items.LayoutItem

class SectionHeaderItem(
    val sectionTitle: String,
    val position: Int
) : AppItem, BindingConsumer<ShapeImageBinding> {

    override val name get() = sectionTitle
    override val viewType get() = position

    override val layoutId get() = R.layout.all_apps_item_launcher_apps_section

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return newItem is SectionHeaderItem && sectionTitle == newItem.sectionTitle
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return layoutId == newItem.layoutId
    }

    override fun bindHolder(holder: ItemViewHolder<ShapeImageBinding>) {
        // The title is lowercased for the tag, so a header "B" is tagged all_apps_section_b.
        holder.itemView.tag = "all_apps_section_${sectionTitle.lowercase()}"
    }
}
