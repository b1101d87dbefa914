/*
 * Logs each interstitial ad callback as an analytics event, then passes the same call to the
 * optional adListener. Each event carries baseAttrs, with the ad's or error's attributes added
 * where the callback has them. adListener is a var, so it can be set later; while it is null, only
 * the event is logged.
 */
package com.ralvolia.core.ads.listener

import androidx.annotation.Keep
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.ralvolia.core.analytics.Analytics
import attrs.toAttrMap
import ads.listeners.FullscreenAdListener

@Keep
class ReportingEetInterstitialAdListener(
    adUnitId: String,
    screenName: String,
    additionalAttrs: Map<String, String> = emptyMap(),
    var adListener: FullscreenAdListener? = null,
) : FullscreenAdListener() {

    /**
     * Built once per instance. In a map plus, later keys win, so additionalAttrs can replace
     * ad_unit_id or screen_name, and attributes added in a callback can replace either.
     */
    private val baseAttrs = mapOf(
        "ad_unit_id" to adUnitId,
        "screen_name" to screenName,
    ) + additionalAttrs

    override fun onAdRequestStarted(adUnitId: String) {
        // Logs the constructor's ad unit id, not this callback's adUnitId argument.
        Analytics.logEvent("ad_inter_requested", baseAttrs)
        adListener?.onAdRequestStarted(adUnitId)
    }

    override fun onAdLoaded(ad: MaxAd) {
        val attrs = baseAttrs + ad.toAttrMap()
        Analytics.logEvent("ad_inter_loaded", attrs)
        adListener?.onAdLoaded(ad)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val attrs = baseAttrs + error.toAttrMap()
        Analytics.logEvent("ad_inter_failed", attrs)
        adListener?.onAdLoadFailed(adUnitId, error)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val attrs = baseAttrs + ad.toAttrMap()
        Analytics.logEvent("ad_inter_displayed", attrs)
        adListener?.onAdDisplayed(ad)
    }

    override fun onAdHidden(ad: MaxAd) {
        val attrs = baseAttrs + ad.toAttrMap()
        Analytics.logEvent("ad_inter_hidden", attrs)
        adListener?.onAdHidden(ad)
    }

    override fun onAdClicked(ad: MaxAd) {
        val attrs = baseAttrs + ad.toAttrMap()
        Analytics.logEvent("ad_inter_clicked", attrs)
        adListener?.onAdClicked(ad)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // Error attributes are added last, so a key that both maps share takes the error's value.
        val attrs = baseAttrs + ad.toAttrMap() + error.toAttrMap()
        Analytics.logEvent("ad_inter_display_failed", attrs)
        adListener?.onAdDisplayFailed(ad, error)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        val attrs = baseAttrs + ad.toAttrMap()
        // Each paid revenue callback sends two events with the same attributes.
        Analytics.logEvent("ad_impression", attrs)
        Analytics.logEvent("ad_inter_impression", baseAttrs + ad.toAttrMap())
        adListener?.onAdRevenuePaid(ad)
    }
}
