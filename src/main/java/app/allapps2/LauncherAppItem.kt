/*
 * Base for rows that show one launcher app: subclasses choose the layout and binding type, while
 * this class diffs by name and app wrapper and tags the bound view.
 */
package app.allapps2

import androidx.databinding.ViewDataBinding
import launcher2.LauncherAppWrapper
import ui.holder.ItemViewHolder
import ui.items.BindingConsumer
import ui.items.LayoutItem

abstract class LauncherAppItem<VB : ViewDataBinding>(
    override val name: String,
    override val viewType: Int,
    val launcherApp: LauncherAppWrapper
) : AppItem, BindingConsumer<VB> {

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return (newItem is LauncherAppItem<*> && name == newItem.name && launcherApp == newItem.launcherApp)
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return layoutId == newItem.layoutId
    }

    override fun bindHolder(holder: ItemViewHolder<VB>) {
        // The tag uses the lowercased name, e.g. name "Mail" gives all_apps_launcher_app_mail.
        holder.itemView.tag = "all_apps_launcher_app_${name.lowercase()}"
    }
}
