/*
 * Logs MAX banner ad view callbacks to Analytics under ad_banner_ events, then passes each call on
 * to an optional delegate listener. Attributes start from the ad unit, screen and extras and add
 * the ad or error attributes, while requests log only the base attributes.
 */
package com.ralvolia.core.ads.listener

import androidx.annotation.Keep
import ads.listeners.AdViewListener
import attrs.toAttrMap
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.ralvolia.core.analytics.Analytics

@Keep
class ReportingEetBannerAdListener(
    adUnitId: String,
    screenName: String,
    additionalAttrs: Map<String, String> = emptyMap(),
    var adListener: AdViewListener? = null
) : AdViewListener() {

    /**
     * Built once at construction; the extras are added last, so they override ad_unit_id or
     * screen_name if they repeat those keys.
     */
    private val baseAttrs = mapOf(
        "ad_unit_id" to adUnitId,
        "screen_name" to screenName
    ) + additionalAttrs

    override fun onAdClicked(ad: MaxAd) {
        Analytics.logEvent("ad_banner_clicked", baseAttrs + ad.toAttrMap())
        adListener?.onAdClicked(ad)
    }

    override fun onAdCollapsed(ad: MaxAd) {
        // No analytics for collapsed
        adListener?.onAdCollapsed(ad)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Analytics.logEvent(
            "ad_banner_display_failed",
            baseAttrs + ad.toAttrMap() + error.toAttrMap()
        )
        adListener?.onAdDisplayFailed(ad, error)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        Analytics.logEvent("ad_banner_displayed", baseAttrs + ad.toAttrMap())
        adListener?.onAdDisplayed(ad)
    }

    override fun onAdExpanded(ad: MaxAd) {
        // No analytics for expanded
        adListener?.onAdExpanded(ad)
    }

    override fun onAdHidden(ad: MaxAd) {
        Analytics.logEvent("ad_banner_hidden", baseAttrs + ad.toAttrMap())
        adListener?.onAdHidden(ad)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Load failures log only error attributes because the callback has no ad, and unlike the
        // app open listener nothing is sent to Crashlytics.
        Analytics.logEvent("ad_banner_failed", baseAttrs + error.toAttrMap())
        adListener?.onAdLoadFailed(adUnitId, error)
    }

    override fun onAdLoaded(ad: MaxAd) {
        Analytics.logEvent("ad_banner_loaded", baseAttrs + ad.toAttrMap())
        adListener?.onAdLoaded(ad)
    }

    override fun onAdRequestStarted(adUnitId: String) {
        Analytics.logEvent("ad_banner_requested", baseAttrs)
        adListener?.onAdRequestStarted(adUnitId)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Logs the generic ad_impression before the banner impression, the reverse of the app open
        // listener's order.
        Analytics.logEvent("ad_impression", baseAttrs + ad.toAttrMap())
        Analytics.logEvent("ad_banner_impression", baseAttrs + ad.toAttrMap())
        adListener?.onAdRevenuePaid(ad)
    }
}
