/*
 * Configures a MAX ad placer for a denser layout: at most four ads, four preloaded, the first at
 * position 2, and a repeating interval of 6.
 */
package easy.launcher.weather

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings

internal object DenseAdPlacerConfig : Function1<MaxAdPlacerSettings, Unit> {
    override fun invoke(adPlacerSettings: MaxAdPlacerSettings) {
        adPlacerSettings.maxAdCount = 4
        adPlacerSettings.maxPreloadedAdCount = 4
        adPlacerSettings.addFixedPosition(2)
        adPlacerSettings.repeatingInterval = 4 + 2
    }
}
