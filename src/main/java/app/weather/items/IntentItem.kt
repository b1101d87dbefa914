/*
 * List item for a button card that holds an intent. Its title and icon resources are fixed, so
 * content equality in diffing comes down to equal intents, and any two IntentItems share a type.
 */
package app.weather.items

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import easy.launcher.cpa.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class IntentItem(
    val intent: Intent
) : LayoutItem, ItemSupportChecker {
    @StringRes val titleRes = R.string.wtf_what_a_terrible_failure

    @DrawableRes val iconRes = R.drawable.ic_baseline_map_24

    override val layoutId: Int = R.layout.activity_weather_main_button

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return (newItem as? IntentItem)?.run {
            this@IntentItem.titleRes == titleRes && this@IntentItem.iconRes == iconRes && this@IntentItem.intent == intent
        } ?: false
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is IntentItem
    }
}
