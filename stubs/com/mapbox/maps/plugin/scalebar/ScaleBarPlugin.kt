// Stand-in for Mapbox's scale bar plugin (com.mapbox.maps:android, not on Maven Central).
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugins

class ScaleBarPlugin {
    var enabled = true
}

val MapView.scalebar: ScaleBarPlugin
    get() = Plugins.of(this, "scalebar") { ScaleBarPlugin() }
