package app.cpa.ui

import android.view.View
import app.binding.ItemCallbacks
import easy.launcher.cpa.data.api.model.CpaOffer

/**
 * Receives a click on an offer card; [i] is the offer's position in its list.
 */
interface OfferActionHandler : ItemCallbacks {

    fun onOfferClicked(v: View, cpaOffer: CpaOffer, i: Int)
}
