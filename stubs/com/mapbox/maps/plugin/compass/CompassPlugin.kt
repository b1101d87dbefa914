// Stand-in for Mapbox's compass plugin (com.mapbox.maps:android, not on Maven Central).
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugins

class CompassPlugin {
    var enabled = true
}

val MapView.compass: CompassPlugin
    get() = Plugins.of(this, "compass") { CompassPlugin() }
