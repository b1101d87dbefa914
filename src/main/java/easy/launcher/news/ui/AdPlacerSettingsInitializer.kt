package easy.launcher.news.ui

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings

// Function type: (MaxAdPlacerSettings) -> Unit
object AdPlacerSettingsInitializer : (MaxAdPlacerSettings) -> Unit {
    /**
     * Changes only the settings instance passed in. Nothing is returned, so the caller must use
     * that same object.
     */
    override fun invoke(settings: MaxAdPlacerSettings) {
        // Add a fixed ad position at position 2
        settings.addFixedPosition(2)

        // Set repeating interval to show an ad every 5 items
        settings.setRepeatingInterval(5)

        // Configure preloads
        settings.setMaxPreloadedAdCount(2)

        // Set maximum total ads to display
        settings.setMaxAdCount(12)
    }
}
