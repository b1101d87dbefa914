package com.ralvolia.feature.wallpapers.ui

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings

/**
 * Implemented as a function type so it can be passed directly wherever a settings callback is
 * expected.
 */
class AdPlacerSettingsInitializer : (MaxAdPlacerSettings) -> Unit {
    override fun invoke(adPlacerSettings: MaxAdPlacerSettings) {
        adPlacerSettings.apply {
            // Fixed ad position
            addFixedPosition(4)

            // Interval between repeating ads
            setRepeatingInterval(9)

            // Max preloaded ad count
            setMaxPreloadedAdCount(3)

            // Max ad count (fixed & repeating)
            setMaxAdCount(12)

        }
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val INSTANCE = AdPlacerSettingsInitializer()
    }

}
