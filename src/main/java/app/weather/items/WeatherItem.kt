/*
 * List item for the current weather of a location, holding the location, an optional OneCall
 * result and the unit setting. It counts as the same item only when all three of these compare
 * equal.
 */
package app.weather.items

import app.weather.LocationEntity
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import easy.launcher.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class WeatherItem(
    val entity: LocationEntity,
    val oneCall: OneCall?,
    val units: Units
) : LayoutItem, ItemSupportChecker {
    override val layoutId: Int
        get() = R.layout.activity_weather_main_now

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        // A null oneCall matches only another null, so the first loaded result makes the item
        // differ from its empty version.
        return (newItem as? WeatherItem)?.let { item ->
            entity == item.entity &&
                    oneCall == item.oneCall &&
                    units == item.units
        } ?: false
    }

    /**
     * Only the type is checked here, so any WeatherItem passes whatever its data.
     */
    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is WeatherItem
    }
}
