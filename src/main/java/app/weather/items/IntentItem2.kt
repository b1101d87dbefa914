/*
 * List item bound to the radar layout that carries an Intent; the support checks compare the class
 * first and then the held Intent.
 */
package app.weather.items

import android.content.Intent
import easy.launcher.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class IntentItem2(val intent: Intent) : LayoutItem, ItemSupportChecker {
    override val layoutId: Int
        get() = R.layout.activity_weather_main_radar

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        // An item of another class gives false; otherwise the result is the == comparison of the
        // two Intents.
        return (newItem as? IntentItem2)?.let {
            intent == it.intent
        } ?: false
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is IntentItem2
    }
}
