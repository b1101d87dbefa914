/*
 * Routes view clicks by an action code set at construction, casting target to the type that code
 * expects, so a mismatched pair fails with a ClassCastException only at click time. The branches
 * start a pending task, delegate to e or SearchView, dismiss a colour picker, or zoom a weather
 * map out.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.os.AsyncTask
import android.view.View
import ui.colordialog.ColorPickerDialogFragment
import com.google.android.material.search.SearchView
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.flyTo
import easy.launcher.weather.WeatherMapActivity
import logging.Logger2

class m(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> e.b(target as e, view)
            1 -> {
                val task = target as AsyncTask<Int, *, *>
                // A click is ignored once the task has started or finished. Otherwise execute is
                // called with the single parameter 3.
                if (task.status == AsyncTask.Status.PENDING) task.execute(3)
            }
            2 -> SearchView.b(target as SearchView, view)
            3 -> {
                val fragment = target as ColorPickerDialogFragment
                // dismissAllowingStateLoss still closes the dialog if the click arrives after the
                // host's state was saved.
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                val activity = target as WeatherMapActivity
                Logger2.instance.log("onCreate: zoomOutButton clicked")
                // Flies the camera one zoom level out from its current level, e.g. 7.0 to 6.0;
                // with no binding, map view or map nothing happens.
                activity.binding?.mapView?.getMapboxMap()?.let { mapbox ->
                    mapbox.flyTo(
                        CameraOptions.Builder()
                            .zoom(mapbox.cameraState.zoom - 1.0)
                            .build(),
                    )
                }
            }
        }
    }
}
