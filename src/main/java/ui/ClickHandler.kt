/*
 * Serves several click actions from one listener, choosing the action by kind and casting target
 * to the type that action needs. Kind 0 starts a pending AsyncTask with argument 1, kind 1 opens
 * voice search on a Launcher, and kind 2 appends a digit to the keypad input. Any other kind
 * registers a location consumer on the weather map if fine location is granted, and otherwise
 * requests that permission.
 */
package ui

import android.os.AsyncTask
import android.view.View
import app.databinding.NumericKeypadBinding
import com.mapbox.maps.plugin.locationcomponent.LocationProvider
import com.mapbox.maps.plugin.locationcomponent.location2
import easy.launcher.Launcher
import easy.launcher.weather.WeatherMapActivity
import location.LocationConsumer
import logging.Logger2
import utils.ContextUtils

class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // A target whose type does not match kind makes the cast throw ClassCastException.
                val asyncTask = target as AsyncTask<Int, *, *>
                // Clicks after the task has started are ignored, since a task can run only once.
                if (asyncTask.status == AsyncTask.Status.PENDING) {
                    asyncTask.execute(1)
                }
            }

            1 -> {
                val launcher = target as Launcher
                launcher.onStartVoiceSearchActivity(v)
            }

            2 -> {
                val keypad = target as NumericKeypadBinding
                keypad.inputField.append("9")
            }

            else -> {
                val activity = target as WeatherMapActivity
                Logger2.appLogger.log("onCreate: myLocationButton clicked")
                // With permission granted, a consumer is registered only when the binding, map
                // view and provider are all non-null; otherwise the click does nothing.
                if (ContextUtils.hasPermission(
                        activity,
                        "android.permission.ACCESS_FINE_LOCATION"
                    )
                ) {
                    val binding = activity.binding
                    if (binding != null) {
                        val mapView = binding.mapView
                        if (mapView != null) {
                            val zoom: Double? = 6.0
                            val provider: LocationProvider? = mapView.location2.getLocationProvider()
                            if (provider != null) {
                                // Each granted click registers a new LocationConsumer, built with
                                // a zoom of 6.0.
                                provider.registerLocationConsumer(LocationConsumer(provider, mapView, zoom))
                            }
                        }
                    }
                } else {
                    // Without permission, the click only launches the permission request.
                    activity.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
                }
            }
        }
    }
}
