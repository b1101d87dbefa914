/*
 * Data-less divider entry in the all-apps list; both diff checks compare only the layout id, so
 * any item with the divider layout counts as the same item and type, whatever its viewType.
 */
package app.allapps2

import easy.launcher.cpa.R
import ui.items.LayoutItem

class DividerItem(override val viewType: Int) : AppItem {
    override val name get() = ""

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return R.layout.activity_all_apps_divider_item == newItem.layoutId
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return R.layout.activity_all_apps_divider_item == newItem.layoutId
    }

    override val layoutId get() = R.layout.activity_all_apps_divider_item

}
