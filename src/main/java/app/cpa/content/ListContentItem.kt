/*
 * Bulleted-list row of the offer content. Two items match when both are ListContentItem and their
 * lines have equal plain text in the same order. Comparing toString of each line ignores spans.
 */
package app.cpa.content

import android.text.Spanned
import easy.launcher.cpa.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

/**
 * A bulleted list of the offer's description, one line per entry.
 */
class ListContentItem(
    val lines: List<Spanned>
) : LayoutItem, ItemSupportChecker {

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        // Order counts: lines ["x", "y"] and ["y", "x"] are unequal. Any other item type maps to
        // null, which never equals a list, so the result is false.
        return (newItem as? ListContentItem)?.lines?.map { it.toString() } == lines.map { it.toString() }
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is ListContentItem
    }

    override val layoutId: Int
        get() = R.layout.cpa_offer_item_list_cpaoffer
}
