package app.weather.items

import ui.items.ItemSupportChecker
import ui.items.LayoutItem
import app.weather.LocationEntity

class EntityHeaderItem(val entity: LocationEntity) : LayoutItem, ItemSupportChecker {

    override val layoutId: Int = 2131624024
    val titleRes = 2132017607
    /**
     * titleRes never changes, so this comes down to comparing entities.
     */
    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean =
        newItem is EntityHeaderItem && entity == newItem.entity && titleRes == newItem.titleRes

    /**
     * Matches on class alone, so another entity can reuse the same holder.
     */
    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean = newItem is EntityHeaderItem
}
