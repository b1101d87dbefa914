/*
 * One offer card inside a category row, made by CpaCategoryItem; another card with an equal offer
 * is the same item, and same-layout items share its type.
 */
package app.cpa.ui

import easy.launcher.cpa.R
import easy.launcher.cpa.data.api.model.CpaOffer
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class CpaOfferListItem(val offer: CpaOffer) : LayoutItem, ItemSupportChecker {

    private val layoutRes = R.layout.cpa_layout_cpa_category_item

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return (newItem is CpaOfferListItem) && offer == newItem.offer
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return layoutRes == newItem.layoutId
    }

    override val layoutId get() = layoutRes
}
