/*
 * Logs each MAX app open ad callback to Analytics under an ad_app_open_ event, then forwards the
 * same call to an optional delegate listener. Every event carries the ad unit and screen
 * attributes plus any extras, with ad or error attributes appended, and load failures with one
 * error code are also recorded in Crashlytics.
 */
package com.ralvolia.core.ads.listener

import androidx.annotation.Keep
import ads.listeners.AdStateListener
import attrs.toAttrMap
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.ralvolia.core.ads.exception.AdLoadFailedException
import com.ralvolia.core.analytics.Analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

@Keep
class ReportingEetAppOpenAdListener(adUnitId: String, screenName: String, additionalAttrs: Map<String, String> = emptyMap(), var adListener: AdStateListener? = null) : AdStateListener() {
    /**
     * With Map plus, later keys win, so an additionalAttrs entry named ad_unit_id or screen_name
     * replaces the constructor value, including in the Crashlytics exception.
     */
    private val baseAttrs = mapOf(
        "ad_unit_id" to adUnitId,
        "screen_name" to screenName
    ) + additionalAttrs

    override fun onAdDisplayed(maxAd: MaxAd) {
        Analytics.logEvent("ad_app_open_displayed", baseAttrs + maxAd.toAttrMap())
        adListener?.onAdDisplayed(maxAd)
    }

    override fun onAdHidden(maxAd: MaxAd) {
        Analytics.logEvent("ad_app_open_hidden", baseAttrs + maxAd.toAttrMap())
        adListener?.onAdHidden(maxAd)
    }

    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        Analytics.logEvent("ad_app_open_failed", baseAttrs + maxError.toAttrMap())

        // Only this error code is reported to Crashlytics
        if(maxError.code == -5001) {
            Firebase.crashlytics.recordException(
                AdLoadFailedException(
                    baseAttrs["ad_unit_id"] ?: "",
                    baseAttrs["screen_name"] ?: "",
                    maxError
                )
            )
        }

        // The delegate receives the callback's adUnitId, not the one stored in baseAttrs.
        adListener?.onAdLoadFailed(adUnitId, maxError)
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        Analytics.logEvent("ad_app_open_loaded", baseAttrs + maxAd.toAttrMap())
        adListener?.onAdLoaded(maxAd)
    }

    override fun onAdRequestStarted(adUnitId: String) {
        Analytics.logEvent("ad_app_open_requested", baseAttrs)
        adListener?.onAdRequestStarted(adUnitId)
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        Analytics.logEvent("ad_app_open_display_failed", baseAttrs + maxAd.toAttrMap() + maxError.toAttrMap())
        adListener?.onAdDisplayFailed(maxAd, maxError)
    }

    override fun onAdClicked(maxAd: MaxAd) {
        Analytics.logEvent("ad_app_open_clicked", baseAttrs + maxAd.toAttrMap())
        adListener?.onAdClicked(maxAd)
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        // Revenue paid is logged twice, as the app open impression and as the generic
        // ad_impression.
        Analytics.logEvent("ad_app_open_impression", baseAttrs + maxAd.toAttrMap())
        Analytics.logEvent("ad_impression", baseAttrs + maxAd.toAttrMap())
        adListener?.onAdRevenuePaid(maxAd)
    }
}
