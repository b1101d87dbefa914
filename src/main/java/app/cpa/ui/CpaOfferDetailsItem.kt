/*
 * Wraps one offer's content response for the app-details layout; it defines no diff checks of its
 * own.
 */
package app.cpa.ui

import easy.launcher.cpa.R
import easy.launcher.cpa.data.api.dto.CpaOfferContentResponse
import ui.items.LayoutItem

class CpaOfferDetailsItem(val content: CpaOfferContentResponse.Content) : LayoutItem {

    override val layoutId: Int
        get() = R.layout.activity_eet_cpa_offer_item_app_details
}
