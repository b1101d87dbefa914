/*
 * Configures an ad placer for up to eight ads, first at position 3 and then repeating at an
 * interval of 4, preloading two.
 */
package app.cpa.category

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings

val AdPlacerFrequentSettings: (MaxAdPlacerSettings) -> Unit = { ad ->
    ad.addFixedPosition(3)
    ad.repeatingInterval = 4
    ad.maxAdCount = 8
    ad.maxPreloadedAdCount = 2
}
