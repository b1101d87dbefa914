package app.map

import android.animation.ValueAnimator
import app.location.FlyToLocationConsumer
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer

/** An abstraction for location consumers waiting for the location updates coming from the puck. */
abstract class CameraFlyToConsumer : LocationConsumer {
    /** A method for updating the map camera's position */
    override fun onLocationUpdated(vararg location: Point, options: (ValueAnimator.() -> Unit)?) {
        // Throws NoSuchElementException when called with no points.
        val point = location.first()
        // Subclasses must be FlyToLocationConsumer, or this throws ClassCastException.
        val consumer = this as FlyToLocationConsumer
        // Unregisters first, so only the first location update moves the camera.
        consumer.plugin.unRegisterLocationConsumer(consumer)
        val mapView = consumer.mapView
        val mapboxMap = mapView.getMapboxMap()
        val builder = CameraOptions.Builder().center(point)
        // With no targetZoom, the current zoom is kept. Example: current 14, target 12 stays 14;
        // current 10, target 12 becomes 12.
        consumer.targetZoom?.let {
            // Never zoom out from the current zoom level
            builder.zoom(mapView.getMapboxMap().cameraState.zoom.coerceAtLeast(it))
        }
        mapboxMap.flyTo(builder.build())
    }

    /** Bearing updates are ignored. */
    override fun onBearingUpdated(vararg bearing: Double, options: (ValueAnimator.() -> Unit)?) = Unit

    /** Puck animator option updates are ignored. */
    override fun onPuckLocationAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit) = Unit

    /** Puck animator option updates are ignored. */
    override fun onPuckBearingAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit) = Unit
}
