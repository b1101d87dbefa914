/*
 * One day's forecast row for a location, whose diff check treats two rows as the same content when
 * their daily data is equal and their units are the same instance.
 */
package app.weather.items

import easy.launcher.R
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import ui.items.ItemSupportChecker
import ui.items.LayoutItem
import java.text.SimpleDateFormat
import java.util.Locale
import app.weather.LocationEntity

class DailyForecastItem(
    val entity: LocationEntity,
    val daily: OneCall.Daily,
    val units: Units
) : LayoutItem, ItemSupportChecker {
    override val layoutId: Int = R.layout.activity_weather_main_daily_item

    /**
     * Formats the full weekday name in the device locale, fixed when the item is constructed.
     */
    val dayFormat = SimpleDateFormat("EEEE", Locale.getDefault())

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return newItem is DailyForecastItem &&
                daily == newItem.daily && units === newItem.units
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is DailyForecastItem
    }
}
