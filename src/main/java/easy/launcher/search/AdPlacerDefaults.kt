/*
 * Sets only a first ad position of 1 and a repeat interval of 7, leaving the other limits
 * untouched.
 */
package easy.launcher.search

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings

internal object AdPlacerDefaults : (MaxAdPlacerSettings) -> Unit {
  override fun invoke(settings: MaxAdPlacerSettings) {
    with(settings) {
      addFixedPosition(1)
      setRepeatingInterval(7)
    }
  }
}
