/*
 * Forwards MAX ad placer callbacks to Analytics, taking event names from the given AdEventSet and
 * adding either the ad position or the ad's attributes to the shared base attributes.
 */
package com.ralvolia.core.ads.listener

import androidx.annotation.Keep
import attrs.toAttrMap
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.ralvolia.core.analytics.Analytics
import events.AdEventSet

@Keep
class ReportingEetAdPlacerListener(private val adEventSet: AdEventSet, private val baseEventAttrs: Map<String, Any?>) : MaxAdPlacer.Listener {
    override fun onAdRemoved(position: Int) {
        Analytics.logEvent(adEventSet.removedEvent(), baseEventAttrs + mapOf("ad_position" to position))
    }

    override fun onAdLoaded(position: Int) {
        Analytics.logEvent(adEventSet.loadedEvent(), baseEventAttrs + mapOf("ad_position" to position))
    }

    override fun onAdClicked(ad: MaxAd?) {
        Analytics.logEvent(adEventSet.clickedEvent(), baseEventAttrs + ad.toAttrMap())
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        // Each paid revenue also logs the generic ad_impression event, so placer impressions are
        // counted with those from the other listeners.
        Analytics.logEvent(adEventSet.revenuePaidEvent(), baseEventAttrs + ad.toAttrMap())
        Analytics.logEvent("ad_impression", baseEventAttrs + ad.toAttrMap())
    }
}
