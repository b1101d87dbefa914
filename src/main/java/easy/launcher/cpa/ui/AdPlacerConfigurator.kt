/*
 * Sets native ad placement for a list, and instance is one shared configurator passed where a
 * settings callback is expected.
 */
package easy.launcher.cpa.ui

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings

class AdPlacerConfigurator : Function1<MaxAdPlacerSettings, Unit> {
    companion object {
        val instance = AdPlacerConfigurator()
    }

    override fun invoke(settings: MaxAdPlacerSettings) {
        // The first ad goes at position 3, later ads every 6 items, with at most 6 in total.
        settings.addFixedPosition(3)
        settings.setRepeatingInterval(6)
        settings.setMaxAdCount(6)
        settings.setMaxPreloadedAdCount(2)
    }
}
