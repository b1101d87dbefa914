/*
 * A single Runnable class stands in for many small deferred tasks, with the action code choosing
 * which call runs on the stored object. Codes 0 through 9 each cast instance to one type and make
 * one call. Any other code treats instance as the camera magnifier activity and sets up its
 * preview, zoom and torch controls. The cast happens inside run, so a mismatched instance and
 * action pair fails only when the runnable executes, on whatever thread it was posted to.
 */
package androidx.room

import android.view.ScaleGestureDetector
import android.view.View
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.applovin.impl.sdk.e.p_2
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.firebase.installations.FirebaseInstallations
import com.inmobi.media.d6_2
import com.inmobi.media.g6
import com.mapbox.maps.NativeObserver
import easy.launcher.magnify.CameraMagActivity
import indicator.IndicatorController
import app.hidden2.CameraClickListener
import logging.Logger
import app.magnify.PinchZoomListener
import app.magnify.ScaleTouchListener
import app.magnify.ZoomStateObserver
import utils.ContextUtils

class DispatchRunnable(@JvmField val instance: Any, @JvmField val action: Int) : Runnable {

    override fun run() {
        when(action) {
            // Each branch casts before calling, so the instance must be exactly the type that
            // belongs to its code.
            0 -> QueryInterceptorStatement.b(instance as QueryInterceptorStatement)
            1 -> (instance as com.applovin.impl.a.a.b.a.b_2).notifyDataSetChanged()
            2 -> com.applovin.impl.sdk.a.b_2.e(instance as com.applovin.impl.sdk.a.b_2)
            3 -> p_2.d(instance as p_2)
            4 -> BottomAppBar.a(instance as View)
            5 -> FirebaseInstallations.b(instance as FirebaseInstallations)
            6 -> d6_2.e(instance as d6_2)
            7 -> g6.c(instance as g6)
            8 -> NativeObserver.a(instance as Exception)
            9 -> (instance as IndicatorController).refresh()
            else -> {
                val activity = instance as CameraMagActivity
                var cameraProvider: ProcessCameraProvider

                try {
                    val cameraProviderFuture = activity.cameraProviderFuture
                    // get blocks until the provider future completes; a failed or cancelled future
                    // throws here, and the activity closes instead of continuing without a camera.
                    cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
                } catch (exc: Exception) {
                    Logger.shared.log("Failed to get camera provider")
                    // The early return after finish skips all the binding below.
                    ContextUtils.showToast(activity, 2132019958)
                    activity.finish()
                    return
                }

                val preview = Preview.Builder().build()
                // The surface provider comes from the layout's preview view, so frames render
                // there once the use case is bound.
                preview.setSurfaceProvider(activity.binding.previewView.getSurfaceProvider())

                try {
                    // unbindAll clears every use case bound earlier through this provider, so
                    // repeated runs start from an empty set.
                    cameraProvider.unbindAll()
                    // The activity is the lifecycle owner, so the camera opens and closes with it.
                    val camera = cameraProvider.bindToLifecycle(activity, activity.cameraSelector, preview)
                    activity.camera = camera
                    if (camera != null) {
                        val currentZoomState = camera.cameraInfo?.zoomState
                        if (currentZoomState != null) {
                            // Observing with the activity as owner stops zoom updates once the
                            // activity is destroyed.
                            currentZoomState.observe(
                                activity,
                                CameraMagActivity.FunctionObserver(ZoomStateObserver(activity))
                            )
                        }
                    }

                    val listener = PinchZoomListener(activity)
                    val scaleGestureDetector = ScaleGestureDetector(activity, listener)
                    activity.binding.previewView.setOnTouchListener(ScaleTouchListener(scaleGestureDetector))
                    // The slider is enabled only after the zoom LiveData holds a value; a null
                    // camera or zoom state counts as false.
                    activity.binding.slider.setEnabled(activity.camera?.cameraInfo?.zoomState?.isInitialized() ?: false)
                    activity.binding.torchButton.setOnClickListener(CameraClickListener(activity, 1))
                    activity.binding.torchButton.setEnabled(activity.camera?.cameraInfo?.hasFlashUnit() ?: false)
                    // Without a flash unit the torch button is both disabled and removed from
                    // layout with GONE.
                    activity.binding.torchButton.setVisibility(if (activity.camera?.cameraInfo?.hasFlashUnit() ?: false) View.VISIBLE else View.GONE)
                } catch (exc: Exception) {
                    // Any exception during binding or listener setup, such as a selector that
                    // matches no camera, ends here with the activity closed.
                    Logger.shared.log("Use case binding failed")
                    ContextUtils.showToast(activity, com.ralvolia.core.R.string.toast_an_error_occurred)
                    activity.finish()
                    return
                }
            }
        }
    }
}
