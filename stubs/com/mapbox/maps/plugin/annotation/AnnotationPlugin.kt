// Stand-in for Mapbox's annotation plugin (com.mapbox.maps:android, not on Maven Central).
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugins

class AnnotationPlugin

val MapView.annotations: AnnotationPlugin
    get() = Plugins.of(this, "annotation") { AnnotationPlugin() }
