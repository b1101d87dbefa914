/*
 * Title row of the offer content. Two items count as the same only when both are AppTitleItem with
 * equal title, and every AppTitleItem shares one view type.
 */
package app.cpa.content

import easy.launcher.cpa.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

/**
 * The offer's app name, first row of the offer screen.
 */
class AppTitleItem(
    val title: String
) : LayoutItem, ItemSupportChecker {

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        // Any other item casts to null, and null never equals the non-null title, so the result is
        // false.
        return (newItem as? AppTitleItem)?.title == title
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is AppTitleItem
    }

    override val layoutId: Int
        get() = R.layout.cpa_offer_item_title_cpaoffer
}
