// Stand-in for Mapbox's attribution plugin (com.mapbox.maps:android, not on Maven Central).
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugins

class AttributionPlugin {
    var position = 0
    var marginBottom = 0f
}

val MapView.attribution: AttributionPlugin
    get() = Plugins.of(this, "attribution") { AttributionPlugin() }
