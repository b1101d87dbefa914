/*
 * Opens the magnifier activity from the Magnify quick-setting intent in two camera setups. With no
 * camera, it must show an error toast and finish. With a back camera registered in Robolectric's
 * camera service, it must bind a camera, enable the zoom slider and torch button, and switch the
 * torch. Both tests poll the main looper against a real-time deadline, and an @After step shuts
 * CameraX down between tests.
 */
package easy.launcher.magnify

import android.app.Application
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.quicksettings.QuickSetting
import easy.launcher.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The +1 Magnifier tile opens the magnifier: on a back camera with a flash, the zoom slider is on and the
 * torch button switches the torch; with no camera to bind, it tells the user and closes.
 */
@RunWith(AndroidJUnit4::class)
class MagnifierTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun magnifierTileOpensTheMagnifierWhichClosesWithoutACamera() {
        // The intent comes from the quick setting itself, so the test covers exactly what the tile
        // launches.
        val intent = QuickSetting.Magnify(app).getIntent(app)
        val magnifier = Robolectric.buildActivity(CameraMagActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Each round advances the main looper by 100 ms of scheduler time and sleeps 20 ms of real
        // time so camera threads can post back. The loop gives up after 10 real seconds, and the
        // assertion then reports the outcome.
        while (!magnifier.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        assertTrue(magnifier.isFinishing)
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast())
    }

    @After
    fun shutDownCameraX() {
        // The CameraX provider is process-wide; shutting it down and waiting on the future keeps
        // one test's camera state out of the next.
        ProcessCameraProvider.getInstance(app).get().shutdownAsync().get()
    }

    /** A back camera with a flash and 4x zoom, as Robolectric's camera service holds it. */
    private fun addBackCamera() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = Shadow.extract<ShadowCameraCharacteristics>(characteristics)
        // A back-facing lens with a flash is the setup the second test's slider and torch
        // assertions are made on.
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            // HAL formats: implementation-defined (preview), YCbCr 420, blob (JPEG)
            .addOutputSize(0x22, Size(640, 480)).addOutputSize(0x22, Size(320, 240))
            .addOutputSize(0x23, Size(640, 480)).addOutputSize(0x23, Size(320, 240))
            .addOutputSize(0x21, Size(640, 480))
            .build())
        // The camera is registered under id "0", and the camera system feature is switched on so
        // the package manager also reports a camera.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
    }

    @Test
    fun magnifierOffersZoomAndTogglesTheTorchOnABackCamera() {
        addBackCamera()
        val magnifier = Robolectric.buildActivity(CameraMagActivity::class.java, QuickSetting.Magnify(app).getIntent(app)).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Waits until the activity has a bound camera, has finished with an error, or 10 real
        // seconds have passed.
        while (magnifier.camera == null && !magnifier.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        // The latest toast text is the failure message, so an unexpected error shows its own
        // wording.
        assertFalse(ShadowToast.getTextOfLatestToast(), magnifier.isFinishing)
        val binding = magnifier.binding
        assertTrue(binding.slider.isEnabled)
        assertEquals(View.VISIBLE, binding.torchButton.visibility)

        // The slider shows the camera's zoom (not zoomed in yet).
        assertEquals(magnifier.camera!!.cameraInfo.zoomState.value!!.linearZoom, binding.slider.value, 0.01f)

        binding.torchButton.performClick()
        // One click turns the torch on and swaps the button to the flash-on drawable;
        // createdFromResId tells which resource the drawable was inflated from.
        assertTrue(magnifier.torchEnabled.get())
        assertEquals(R.drawable.ic_baseline_flash_on_24, shadowOf(binding.torchButton.drawable).createdFromResId)
    }
}
