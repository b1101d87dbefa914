/*
 * Configures a sparser ad placer: at most two ads, two preloaded, at fixed positions 1 and 7, with
 * no repeating interval set here.
 */
package easy.launcher.weather

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings

internal object SparseAdPlacerConfig : (MaxAdPlacerSettings) -> Unit {
    override fun invoke(adPlacerSettings: MaxAdPlacerSettings) {
        adPlacerSettings.maxAdCount = 2
        adPlacerSettings.maxPreloadedAdCount = 2
        adPlacerSettings.addFixedPosition(1)
        adPlacerSettings.addFixedPosition(7)
    }
}
