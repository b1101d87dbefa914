package app.weather.items

import ui.items.ItemSupportChecker
import ui.items.LayoutItem

/**
 * A header item with a fixed title for the locations list.
 */
class StaticHeaderItem : LayoutItem, ItemSupportChecker {
    val titleRes = 2132020045

    override val layoutId: Int
        get() = 2131624025

    /**
     * titleRes never changes, so any two instances count as the same item.
     */
    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean =
        newItem is StaticHeaderItem && titleRes == newItem.titleRes

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean = newItem is StaticHeaderItem
}
