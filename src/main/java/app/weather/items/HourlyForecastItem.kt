/*
 * One hour's forecast row; timeFormat renders a 12-hour clock hour with an AM/PM marker in the
 * device locale.
 */
package app.weather.items

import easy.launcher.R
import com.ralvolia.api.weather.model.OneCall
import ui.items.LayoutItem
import java.text.SimpleDateFormat
import java.util.Locale

class HourlyForecastItem(
    val hourly: OneCall.Hourly
) : LayoutItem {
    val timeFormat = SimpleDateFormat("h a", Locale.getDefault())

    override val layoutId: Int = R.layout.activity_weather_hourly_item
}
