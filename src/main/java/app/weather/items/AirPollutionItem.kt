/*
 * List item for an air-quality card. It turns the first air-pollution reading into an index and a
 * display string for each pollutant, either a grouped number with one decimal or "-" when the
 * value is missing. Its companion shows a dialog that explains an index level, using string
 * resources looked up by name. In diffing, two items share a type when both are AirPollutionItem,
 * and match in content when their source AirPollution objects are equal.
 */
package app.weather.items

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.IntRange
import com.ralvolia.api.weather.model.AirPollution
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import easy.launcher.cpa.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

@SuppressLint("DiscouragedApi")
class AirPollutionItem(
    private val airPollution: AirPollution
) : LayoutItem, ItemSupportChecker {
    companion object {

        fun showAqiDialog(@IntRange(1, 5) index: Int, context: Context) {
            // Names are built at run time as aqi_<index>_title and aqi_<index>_desc, so each index
            // from 1 to 5 needs both strings. getIdentifier returns 0 for a missing name, and
            // getString then throws.
            var titleRes  = context.resources.getIdentifier(
                "aqi_${index}_title",
                "string",
                context.packageName
            )
            val descriptionRes = context.resources.getIdentifier(
                "aqi_${index}_desc",
                "string",
                context.packageName
            )

            MaterialAlertDialogBuilder(context)
                .setTitle("$index - ${context.getString(titleRes)}")
                .setMessage(descriptionRes)
                .setPositiveButton(android.R.string.ok, DismissClickListener())
                .show()
        }
    }
    /**
     * Only the first entry of the list is used. A null or empty list leaves aqi null and every
     * component at "-".
     */
    private val pollution = airPollution.list?.firstOrNull()

    val aqi = pollution?.main?.aqi
    /**
     * format uses the default locale. For example, 1234.56 becomes "1,234.6" in a locale that
     * groups with commas.
     */
    val co = pollution?.components?.co?.let {
        "%1$,.1f".format(it)
    } ?: "-"
    val no = pollution?.components?.no?.let {
        "%1$,.1f".format(it)
    } ?: "-"
    val no2 = pollution?.components?.no2?.let {
        "%1$,.1f".format(it)
    } ?: "-"
    val o3 = pollution?.components?.o3?.let {
        "%1$,.1f".format(it)
    } ?: "-"
    val so2 = pollution?.components?.so2?.let {
        "%1$,.1f".format(it)
    } ?: "-"
    val pm25 = pollution?.components?.pm2_5?.let {
        "%1$,.1f".format(it)
    } ?: "-"
    val pm10 = pollution?.components?.pm10?.let {
        "%1$,.1f".format(it)
    } ?: "-"
    val nh3 = pollution?.components?.nh3?.let {
        "%1$,.1f".format(it)
    } ?: "-"

    override val layoutId: Int = R.layout.activity_weather_main_air_quality

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return (newItem as? AirPollutionItem)?.airPollution == airPollution
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is AirPollutionItem
    }
}
