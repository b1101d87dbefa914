/*
 * Ad placer settings as a function object: a single ad at position 1, capped at one ad with one
 * preloaded.
 */
package easy.launcher.cpa.ui.fragment.explore

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings

object SingleAdPlacerConfig : (MaxAdPlacerSettings) -> Unit {

    override fun invoke(settings: MaxAdPlacerSettings) {
        settings.apply {
            addFixedPosition(1)
            maxAdCount = 1
            maxPreloadedAdCount = 1
        }
    }

}
