/*
 * Data-less entry whose layout id is 0; any two EmptyItem instances count as the same item and the
 * same type.
 */
package app.cpa.ui

import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class EmptyItem : LayoutItem, ItemSupportChecker {

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return newItem is EmptyItem
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is EmptyItem
    }

    override val layoutId: Int
        get() = 0
}
