/*
 * List item for a section title given by a string resource; two titles count as the same item only
 * when their resource ids are equal.
 */
package app.weather.items

import easy.launcher.R
import androidx.annotation.StringRes
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class TitleItem(@StringRes val titleRes: Int) : LayoutItem, ItemSupportChecker {
    // Layout resource of the title row
    override val layoutId: Int
        get() = R.layout.activity_weather_main_title

    /**
     * An item that is not a TitleItem gives false.
     */
    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return (newItem as? TitleItem)?.let {
            titleRes == it.titleRes
        } ?: false
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is TitleItem
    }
}
