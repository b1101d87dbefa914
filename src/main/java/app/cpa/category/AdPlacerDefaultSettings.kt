/*
 * Configures an ad placer for a single ad at position 1, preloading one.
 */
package app.cpa.category

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings

val AdPlacerDefaultSettings: (MaxAdPlacerSettings) -> Unit = { ad ->
    ad.addFixedPosition(1)
    ad.maxAdCount = 1
    ad.maxPreloadedAdCount = 1
}
