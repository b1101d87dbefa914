/*
 * One paragraph row of the offer content, matched to another ParagraphItem by the plain text of
 * its Spanned, so styling alone does not make two paragraphs different.
 */
package app.cpa.content

import android.text.Spanned
import easy.launcher.cpa.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

/**
 * One paragraph (or heading) of the offer's description.
 */
class ParagraphItem(
    val text: Spanned
) : LayoutItem, ItemSupportChecker {

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        // toString drops spans, so a bold "Hi" and a plain "Hi" compare equal. Any other item type
        // gives null, hence false.
        return (newItem as? ParagraphItem)?.text?.toString() == text.toString()
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is ParagraphItem
    }

    override val layoutId: Int
        get() = R.layout.cpa_offer_item_paragraph_cpaoffer
}
