/*
 * Large explore offer card holding one offer, which may be null; another large card with an equal
 * offer is the same item, and same-layout items share its type.
 */
package app.cpa.ui

import easy.launcher.cpa.R
import easy.launcher.cpa.data.api.model.CpaOffer
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class LargeCpaOfferItem(val offer: CpaOffer? = null) : LayoutItem, ItemSupportChecker {

    private val layoutRes = R.layout.cpa_layout_explore_large_cpa_offer

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return (newItem as? LargeCpaOfferItem)?.offer == offer
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return layoutRes == newItem.layoutId
    }

    override val layoutId: Int get() = layoutRes
}
