/*
 * Passes loaded positioning to AdPlacer.handlePositioningLoad, which builds the slot map and
 * places ads once units are also available.
 */
package app.ads

import app.positioning.Positioning
import app.positioning.PositioningCallback

class PositioningListener(
    val manager: AdPlacer
) : PositioningCallback {
    override fun onPositioningLoaded(positioning: Positioning) {
        dn.a_2.a.a("onLoad: positioning loaded, positioning=$positioning")
        manager.handlePositioningLoad(positioning)
    }
}
