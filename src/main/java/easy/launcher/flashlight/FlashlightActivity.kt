/*
 * Keeps the torch on only while the screen is visible, using the first camera ID the camera
 * service lists. If no camera exists or turning the torch on throws, a toast is shown and the
 * activity closes.
 */
package easy.launcher.flashlight

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import easy.launcher.R
import utils.showToast

/**
 * Turns the camera torch on while the activity is started and off again when it is stopped.
 */
class FlashlightActivity : AppCompatActivity() {

    /**
     * Fetched on first use in onStart, not when the activity is built.
     */
    private val cameraManager: Lazy<CameraManager> = lazy {
        applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flashlight)
        findViewById<View>(android.R.id.closeButton)?.setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        // Any exception from the camera service, such as the camera being unavailable, becomes
        // false here.
        val hasFlash: Boolean = runCatching {
            val cameraId: String? = cameraManager.value.cameraIdList.firstOrNull()
            if (cameraId != null) {
                cameraManager.value.setTorchMode(cameraId, true)
                true
            } else {
                false
            }
        }.getOrElse { false }
        if (!hasFlash) {
            showToast(R.string.toast_service_unavailable)
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // disable flash
        runCatching {
            val cameraId: String? = cameraManager.value.cameraIdList.firstOrNull()
            if (cameraId != null) {
                cameraManager.value.setTorchMode(cameraId, false)
            }
        }
    }
}
