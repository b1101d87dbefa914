/*
 * Spacer row that uses the header layout and reports its sort order as the view type; any two
 * spacers count as the same item, and any header-layout item as the same type.
 */
package app.allapps2

import easy.launcher.cpa.R
import ui.items.LayoutItem

class SpacerItem(val sortOrder: Int) : AppItem {
    override val name get() = ""
    override val viewType get() = sortOrder

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return newItem is SpacerItem
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return R.layout.all_apps_item_launcher_apps_header == newItem.layoutId
    }

    override val layoutId get() = R.layout.all_apps_item_launcher_apps_header
}
