/*
 * Logs native ad callbacks as analytics events, then forwards each one to the optional adListener.
 * onNativeAdLoaded stores the current time under the hash of the ad's waterfall. Later callbacks
 * look it up, so click and revenue events can carry the load time. The map belongs to each
 * instance, so it knows only ads loaded through this listener.
 */
package com.ralvolia.core.ads.listener

import androidx.annotation.Keep
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.ralvolia.core.analytics.Analytics
import attrs.toAttrMap
import ads.listeners.NativeAdListener
import logging.Logger

@Keep
class ReportingEetNativeAdListener(
    adUnitId: String,
    screenName: String,
    additionalAttrs: Map<String, String> = emptyMap(),
    var adListener: NativeAdListener? = null,
) : NativeAdListener() {

    private val baseAttrs = mapOf(
        "ad_unit_id" to adUnitId,
        "screen_name" to screenName,
    ) + additionalAttrs

    // Load time of each ad, keyed by the hash of its waterfall
    private val adLoadedTimestamps = mutableMapOf<Int, Long>()

    /**
     * Gives a timestamp of -1 when the ad has no waterfall or no time is stored under its hash.
     * Waterfalls with equal hashes share one entry.
     */
    private fun getAdLoadedTimestamp(ad: MaxAd): Map<String, Long> {
        val ts = adLoadedTimestamps[ad.waterfall?.hashCode() ?: -1] ?: -1L
        return mapOf("timestamp" to ts)
    }

    override fun onAdRequestStarted(adUnit: String) {
        Analytics.logEvent("ad_native_requested", baseAttrs)
        adListener?.onAdRequestStarted(adUnit)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        val attrs = baseAttrs + getAdLoadedTimestamp(ad) + ad.toAttrMap()
        Analytics.logEvent("ad_impression", attrs)
        // The shared impression event and the native one both go out with the same attributes.
        Analytics.logEvent("ad_native_impression", baseAttrs + getAdLoadedTimestamp(ad) + ad.toAttrMap())
        adListener?.onAdRevenuePaid(ad)
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        val attrs = baseAttrs + getAdLoadedTimestamp(ad) + ad.toAttrMap()
        Analytics.logEvent("ad_native_clicked", attrs)
        adListener?.onNativeAdClicked(ad)
    }

    override fun onNativeAdLoadFailed(adUnit: String, error: MaxError) {
        val attrs = baseAttrs + error.toAttrMap()
        Analytics.logEvent("ad_native_failed", attrs)
        adListener?.onNativeAdLoadFailed(adUnit, error)
    }

    override fun onNativeAdLoaded(adView: MaxNativeAdView?, ad: MaxAd) {
        // Stores the load time before attrs are built, so the loaded event already carries it. An
        // ad with no waterfall stores nothing and reports -1.
        ad.waterfall?.hashCode()?.let { hashCode ->
            adLoadedTimestamps[hashCode] = System.currentTimeMillis()
        }
        val attrs = baseAttrs + getAdLoadedTimestamp(ad) + ad.toAttrMap()
        Analytics.logEvent("ad_native_loaded", attrs)

        // Records whether adListener was present, so a missing listener is logged.
        var hasLocalListener = false
        adListener?.let {
            hasLocalListener = true
            it.onNativeAdLoaded(adView, ad)
        }

        if(!hasLocalListener) Logger.log("onNativeAdLoaded: adListener ref lost")
    }
}
