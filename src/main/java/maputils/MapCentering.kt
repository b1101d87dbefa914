package maputils

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.camera

/**
 * Eases the camera to the point and keeps the zoom.
 */
fun MapView.centerOn(point: Point) {
    camera.easeTo(CameraOptions.Builder().center(point).build())
}
