/*
 * Scales the camera's current zoom ratio by each pinch step, so 2.0 times 1.1 requests 2.2;
 * returning true lets the detector measure the next step from here.
 */
package app.magnify

import android.view.ScaleGestureDetector
import easy.launcher.magnify.CameraMagActivity

class PinchZoomListener(val activity: CameraMagActivity) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val currentZoomRatio: Float = activity.camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: 0f
        val delta = detector.scaleFactor
        activity.camera?.cameraControl?.setZoomRatio(currentZoomRatio * delta)
        return true
    }
}
