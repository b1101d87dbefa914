// Stand-in for Mapbox's gestures plugin (com.mapbox.maps:android, not on Maven Central).
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugins

class GesturesPlugin {
    var pitchEnabled = true
    var rotateEnabled = true
}

val MapView.gestures: GesturesPlugin
    get() = Plugins.of(this, "gestures") { GesturesPlugin() }
