/*
 * Passes each slider value to the camera as a linear zoom; nothing happens while the activity has
 * no camera.
 */
package app.magnify

import com.google.android.material.slider.Slider
import easy.launcher.magnify.CameraMagActivity

class MagnifyZoomSliderListener(val activity: CameraMagActivity) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        activity.camera?.cameraControl?.setLinearZoom(value)
    }
}
