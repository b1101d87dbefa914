/*
 * Places native ads: up to three ads and three preloaded, the first at a random position from 2 to
 * 4, then repeating at an interval of 8.
 */
package app.weather.items

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings

object AdPlacerSettingsLambda : (MaxAdPlacerSettings) -> Unit {
    override fun invoke(settings: MaxAdPlacerSettings) {
        settings.maxAdCount = 3
        settings.maxPreloadedAdCount = 3

        settings.addFixedPosition(2 + kotlin.random.Random.nextInt(3))
        settings.repeatingInterval = 8
    }
}
