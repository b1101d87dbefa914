/*
 * Header row for a location, shown with an unavailable-weather title; since titleRes is the same
 * constant for every instance, two headers match as content only when their entities are equal.
 */
package app.weather.items

import easy.launcher.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem
import app.weather.LocationEntity

class EntityHeaderItem(val entity: LocationEntity) : LayoutItem, ItemSupportChecker {

    override val layoutId: Int = R.layout.activity_weather_main_empty
    val titleRes = R.string.current_weather_unavailable
    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean =
        newItem is EntityHeaderItem && entity == newItem.entity && titleRes == newItem.titleRes

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean = newItem is EntityHeaderItem
}
