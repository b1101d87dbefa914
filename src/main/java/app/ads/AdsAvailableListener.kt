/*
 * Forwards the ready callback to AdPlacer.handleAdsAvailable, which starts or requests ad
 * placement.
 */
package app.ads

import app.positioning.ReadyCallback

class AdsAvailableListener(
    val manager: AdPlacer
) : ReadyCallback {
    override fun onAdsAvailable() {
        dn.a_2.a.a("onAdsAvailable: ads available")
        manager.handleAdsAvailable()
    }
}
