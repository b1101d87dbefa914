/*
 * Feeds a ViewPager2 with one WeatherHourlyFragment page per map entry, and hands each page the
 * hourly forecast list of its entry.
 */
package app.weather.items

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralvolia.api.weather.model.OneCall
import easy.launcher.weather.WeatherHourlyActivity

class HourlyPagerAdapter(
    activity: WeatherHourlyActivity,
    val hourlyEntries: Set<Map.Entry<Int, List<OneCall.Hourly>>>
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = hourlyEntries.size

    override fun createFragment(position: Int): Fragment {
        return WeatherHourlyFragment().apply {
            // elementAt walks the set in its iteration order, so page order follows that order and
            // each lookup scans from the start.
            hourlyForecasts = hourlyEntries.elementAt(position)
                .value
        }
    }
}
