/*
 * Ad placer settings as a function object: the first ad goes at position 7, then ads repeat 7
 * items apart, up to 4 ads, preloading one.
 */
package easy.launcher.cpa.ui.fragment.explore

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings

object RepeatingAdPlacerConfig : (MaxAdPlacerSettings) -> Unit {

    override fun invoke(settings: MaxAdPlacerSettings) {
        settings.apply {
            addFixedPosition(7)
            repeatingInterval = 7
            maxAdCount = 4
            maxPreloadedAdCount = 1
        }
    }

}
