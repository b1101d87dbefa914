/*
 * Configures a native ad placer: first ad at position 2, then every 6 items, at most 12 ads with 4
 * preloaded.
 */
package easy.launcher.search

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings

internal object AdPlacerCompact : (MaxAdPlacerSettings) -> Unit {
  override fun invoke(settings: MaxAdPlacerSettings) {
    with(settings) {
      addFixedPosition(2)
      setRepeatingInterval(6)
      setMaxAdCount(12)
      setMaxPreloadedAdCount(4)
    }
  }
}
