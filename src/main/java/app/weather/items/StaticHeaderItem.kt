/*
 * Fixed-title label row; since titleRes is one constant and layoutId is a fixed getter, any two
 * instances match as both the same type and the same content.
 */
package app.weather.items

import easy.launcher.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

/**
 * A header item with a fixed title for the locations list.
 */
class StaticHeaderItem : LayoutItem, ItemSupportChecker {
    val titleRes = R.string.weather_details

    override val layoutId: Int
        get() = R.layout.activity_weather_main_label

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean =
        newItem is StaticHeaderItem && titleRes == newItem.titleRes

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean = newItem is StaticHeaderItem
}
