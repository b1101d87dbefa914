/*
 * List item for the current-weather card. In diffing, two items match in content only when their
 * current conditions and their units are equal. The location argument is not kept, and nothing
 * else in the OneCall is compared.
 */
package app.weather.items

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import easy.launcher.cpa.R
import app.weather.LocationEntity
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class CurrentWeatherItem(
    locationEntity: LocationEntity,
    val oneCall: OneCall,
    val units: Units
) : LayoutItem, ItemSupportChecker {

    override val layoutId: Int = R.layout.activity_weather_main_current

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return (newItem as? CurrentWeatherItem)?.run {
            this@CurrentWeatherItem.oneCall.current == oneCall.current && this@CurrentWeatherItem.units == units
        } ?: false
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is CurrentWeatherItem
    }
}
