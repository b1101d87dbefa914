// Stand-in for Mapbox's map controller (com.mapbox.maps:android, not on Maven Central): keeps the camera, bounds
// and style the code sets. loadStyleUri makes an empty style at once and, as Mapbox loads asynchronously, reports
// it loaded from the main thread after the call returns; nothing is drawn or fetched.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point

class CameraOptions(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(value: Point?): Builder = apply { center = value }

        fun zoom(value: Double?): Builder = apply { zoom = value }

        fun build(): CameraOptions = CameraOptions(center, zoom)
    }
}

class CameraBoundsOptions(val minZoom: Double?, val maxZoom: Double?) {
    class Builder {
        private var minZoom: Double? = null
        private var maxZoom: Double? = null

        fun minZoom(value: Double?): Builder = apply { minZoom = value }

        fun maxZoom(value: Double?): Builder = apply { maxZoom = value }

        fun build(): CameraBoundsOptions = CameraBoundsOptions(minZoom, maxZoom)
    }
}

class CameraState(val center: Point, val zoom: Double)

class MapboxMap {
    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0)
        private set
    private var bounds: CameraBoundsOptions? = null
    private var style: Style? = null

    fun setCamera(options: CameraOptions) {
        var zoom = options.zoom ?: cameraState.zoom
        bounds?.minZoom?.let { zoom = maxOf(zoom, it) }
        bounds?.maxZoom?.let { zoom = minOf(zoom, it) }
        cameraState = CameraState(options.center ?: cameraState.center, zoom)
    }

    fun setBounds(options: CameraBoundsOptions) {
        bounds = options
    }

    fun setDebug(debugOptions: List<Any>, enabled: Boolean) {
    }

    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded) {
        val loaded = Style()
        style = loaded
        Handler(Looper.getMainLooper()).post { onStyleLoaded.onStyleLoaded(loaded) }
    }

    fun getStyle(): Style? = style

    fun getStyle(onStyleLoaded: (Style) -> Unit) {
        style?.let(onStyleLoaded)
    }
}
