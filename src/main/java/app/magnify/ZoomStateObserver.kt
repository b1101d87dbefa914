package app.magnify

import androidx.camera.core.ZoomState
import easy.launcher.magnify.CameraMagActivity
import kotlin.math.round

class ZoomStateObserver(val activity: CameraMagActivity) : (ZoomState?) -> Unit {
    override fun invoke(state: ZoomState?) {
        // A null zoom state leaves the slider unchanged.
        state?.let {
            // Rounded to two decimals, the slider's step.
            val buttonValue = round(it.linearZoom * 100f) / 100f
            // Slider rejects a value outside valueFrom..valueTo, so the zoom is clamped first.
            val buttonValueScaled: Float = buttonValue.coerceIn(
                activity.binding.slider.valueFrom,
                activity.binding.slider.valueTo
            )
            // Detach the listener so setting the value does not zoom the camera again
            activity.binding.slider.run {
                // This removes every change listener, and only cameraHelper is added back
                // afterwards.
                this.clearOnChangeListeners()
                this.value = buttonValueScaled
                this.addOnChangeListener(activity.cameraHelper)
            }
        }
    }
}
