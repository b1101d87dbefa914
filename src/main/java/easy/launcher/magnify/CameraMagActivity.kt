package easy.launcher.magnify

import android.os.Bundle
import android.view.MenuItem
import android.view.ScaleGestureDetector
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.CameraSettingsBindingBase
import app.magnify.MagnifyZoomSliderListener
import app.magnify.PinchZoomListener
import app.magnify.ScaleTouchListener
import app.magnify.ZoomStateObserver
import com.google.common.util.concurrent.ListenableFuture
import easy.launcher.R
import logging.Logger
import utils.ContextUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The magnifier (the +1 page's Magnifier tile): the back camera's preview, zoomed by the slider or
 * a pinch, with a torch button when the camera has a flash.
 */
class CameraMagActivity : AppCompatActivity() {

    lateinit var binding: CameraSettingsBindingBase
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /** The bound camera; null until the preview is bound. */
    var camera: Camera? = null

    /** The torch state the torch button shows. */
    val torchEnabled = AtomicBoolean(false)

    /** The slider's listener: it sets the camera's linear zoom. */
    val cameraHelper = MagnifyZoomSliderListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_mag)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.slider.addOnChangeListener(cameraHelper)
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({ bindCamera() }, ContextCompat.getMainExecutor(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /** Binds the preview and the controls (moved from the merged dispatcher androidx.room.DispatchRunnable). */
    fun bindCamera() {
        val activity = this
        var cameraProvider: ProcessCameraProvider

        try {
            val cameraProviderFuture = activity.cameraProviderFuture
            // get() blocks until the provider is ready. On failure the activity finishes
            // before anything is bound.
            cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
        } catch (exc: Exception) {
            Logger.shared.log("Failed to get camera provider")
            ContextUtils.showToast(activity, R.string.toast_camera_unavailable)
            activity.finish()
            return
        }

        val preview = Preview.Builder().build()
        // The preview needs its surface provider before binding so frames have somewhere
        // to go.
        preview.setSurfaceProvider(activity.binding.previewView.getSurfaceProvider())

        try {
            // This clears use cases bound earlier, so only this preview stays bound to the
            // activity's lifecycle.
            cameraProvider.unbindAll()
            val camera = cameraProvider.bindToLifecycle(activity, activity.cameraSelector, preview)
            // The camera is stored first because the controls below read it back through
            // activity.camera.
            activity.camera = camera
            if (camera != null) {
                val currentZoomState = camera.cameraInfo?.zoomState
                if (currentZoomState != null) {
                    currentZoomState.observe(
                        activity,
                        CameraMagActivity.FunctionObserver(ZoomStateObserver(activity))
                    )
                }
            }

            val listener = PinchZoomListener(activity)
            val scaleGestureDetector = ScaleGestureDetector(activity, listener)
            activity.binding.previewView.setOnTouchListener(ScaleTouchListener(scaleGestureDetector))
            // With no camera or an uninitialized zoom state, the slider stays disabled.
            activity.binding.slider.setEnabled(activity.camera?.cameraInfo?.zoomState?.isInitialized() ?: false)
            activity.binding.torchButton.setOnClickListener { toggleTorch() }
            activity.binding.torchButton.setEnabled(activity.camera?.cameraInfo?.hasFlashUnit() ?: false)
            // Without a flash unit the torch button is both disabled and removed from
            // layout.
            activity.binding.torchButton.setVisibility(if (activity.camera?.cameraInfo?.hasFlashUnit() ?: false) View.VISIBLE else View.GONE)
        } catch (exc: Exception) {
            // A failure in binding or in any control setup above also finishes the
            // activity.
            Logger.shared.log("Use case binding failed")
            ContextUtils.showToast(activity, com.ralvolia.core.R.string.toast_an_error_occurred)
            activity.finish()
            return
        }
    }

    /** The torch button (moved from branch 1 of the merged dispatcher app.hidden2.CameraClickListener). */
    fun toggleTorch() {
        val target = this
        // enableTorch receives the new state, which is the opposite of the old one.
        val torch = target.torchEnabled
        // The torch state only flips when a camera is bound.
        target.camera?.cameraControl?.enableTorch(!torch.getAndSet(!torch.get()))
        // If no camera is bound, the icon still shows the unchanged state.
        val icon = if (torch.get()) R.drawable.ic_baseline_flash_on_24 else R.drawable.ic_baseline_flash_off_24
        target.binding.torchButton.setImageResource(icon)
    }

    /** Hands each value a LiveData delivers to a function (the zoom state to ZoomStateObserver). */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) = function(value)
    }
}
