/*
 * Configures a native ad placer: first ad at position 2, then every 7 items, at most 4 ads with 3
 * preloaded.
 */
package easy.launcher.search

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings

internal object AdPlacerExtended : (MaxAdPlacerSettings) -> Unit {
  override fun invoke(settings: MaxAdPlacerSettings) {
    with(settings) {
      addFixedPosition(2)
      setRepeatingInterval(7)
      setMaxAdCount(4)
      setMaxPreloadedAdCount(3)
    }
  }
}
