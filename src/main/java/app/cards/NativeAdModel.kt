/*
 * Base Epoxy model for one native ad slot. It holds the slot's index, ad unit id, view binder,
 * provider and section name. At bind time it asks the AdViewProvider to build a MaxNativeAdView
 * and adds that view to the holder's frame. NativeAdModelWithHolder supplies the layout, the
 * setters and the unbind that empties the frame, and all four nullable settings must be set before
 * the first bind.
 */
package app.cards

import android.annotation.SuppressLint
import android.view.ViewGroup
import app.viewbinding.ItemHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import easy.launcher.cpa.R
import logging.Logger

@SuppressLint("NonConstantResourceId")
abstract class NativeAdModel : EpoxyModelWithHolder<NativeAdModel.NativeAdHolder>() {

    /**
     * Builds the ad view for one slot. The index, section name, unit id and binder are passed
     * through unchanged from this model's fields.
     */
    interface AdViewProvider {
        fun createAdView(index: Int, sectionName: String, adUnitId: String, adViewBinder: MaxNativeAdViewBinder?): MaxNativeAdView?
    }

    /**
     * Stays -1 until adPosition sets it, and bind passes it to the provider as it is.
     */
    var index: Int = -1

    // Kept nullable so the generated model can check whether each attribute is set
    var adUnitId: String? = null

    var adViewBinder: MaxNativeAdViewBinder? = null

    var adViewProvider: AdViewProvider? = null

    var sectionName: String? = null

    override fun bind(holder: NativeAdHolder) {
        Logger.log("bind: ")
        // The required settings are checked in turn, and the first one missing throws
        // UninitializedPropertyAccessException. A model added without all four settings therefore
        // fails on its first bind instead of showing an empty slot.
        val provider = adViewProvider
            ?: throw UninitializedPropertyAccessException("lateinit property adViewProvider has not been initialized")
        val section = sectionName
            ?: throw UninitializedPropertyAccessException("lateinit property sectionName has not been initialized")
        val unitId = adUnitId
            ?: throw UninitializedPropertyAccessException("lateinit property adUnitId has not been initialized")
        val binder = adViewBinder
            ?: throw UninitializedPropertyAccessException("lateinit property adViewBinder has not been initialized")
        val adView = provider.createAdView(index, section, unitId, binder)
        // The provider may return null, in which case nothing is added and the slot shows no ad.
        // Views are only ever added here, so the frame relies on unbind emptying it before the
        // next bind.
        if (adView != null) {
            holder.adFrame.addView(adView)
        }
    }

    class NativeAdHolder : ItemHolder() {
        val adFrame by viewById<ViewGroup>(R.id.ad_frame)
    }

}
