// Stand-in for Mapbox's logo plugin (com.mapbox.maps:android, not on Maven Central).
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugins

class LogoPlugin {
    var marginBottom = 0f
}

val MapView.logo: LogoPlugin
    get() = Plugins.of(this, "logo") { LogoPlugin() }
