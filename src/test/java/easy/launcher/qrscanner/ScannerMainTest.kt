/*
 * Drives the QR scanner main activity from the QR quick-setting intent across its pages. It covers
 * the bottom navigation, the empty and filled history list, scans from a camera frame built by the
 * test and from a gallery image, a failed gallery pick, an event result, the torch button and the
 * optional about page. Scans are followed through openedResult, which waits for the result screen
 * to be started, builds it and returns the stored row id. The tests load that row through a
 * repository on the app's own barcode DAO.
 */
package easy.launcher.qrscanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.net.Uri
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import app.actions.AppHiltComponent
import app.barcode.BarcodeEntity
import app.barcode.BarcodeRepository
import app.barcode.BarcodeType
import app.component.ComponentProvider
import app.quicksettings.QuickSetting
import app.scanner.fragment.AboutPreferencesFragment
import app.scanner.fragment.ScannerRecentsFragment
import app.scanner.fragment.ScannerScanFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testutil.find
import testutil.idleUntil
import testutil.texts
import testutil.waitFor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import kotlinx.coroutines.runBlocking
import easy.launcher.qrscanner.view.ContentTextLayout
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** The QR app from the +1 page's "QR code" tile: its pages, the scan page (camera, gallery, torch) and the about page. */
@RunWith(AndroidJUnit4::class)
class ScannerMainTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Idling after setup lets the pager and the first page's posted work finish before the test
     * looks at views.
     */
    private fun open(intent: Intent = QuickSetting.QrCode(app).getIntent(app)): ScannerMainActivity =
        Robolectric.buildActivity(ScannerMainActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * ViewPager2's fragment adapter tags each page fragment "f" plus its item id, and the current
     * item is used as that id.
     */
    private fun ScannerMainActivity.page(): Fragment =
        supportFragmentManager.findFragmentByTag("f" + findViewById<ViewPager2>(R.id.view_pager).currentItem)!!

    private fun qrCode(content: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // Set modules become black and the rest white, giving a bitmap that zxing can read back.
        for (x in 0 until size) for (y in 0 until size) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        return bitmap
    }

    private fun repository() = BarcodeRepository(
        ((app as ComponentProvider<*>).generatedComponent() as AppHiltComponent).barcodeDatabaseProvider.get().barcodeDao()
    )

    /**
     * Blocks on the suspending lookup; !! fails the test if the row is missing.
     */
    private fun stored(rowId: Long): BarcodeEntity = runBlocking { repository().findById(rowId)!! }

    /** The result screen the scan opened, shown: it reads its code off the main thread. */
    private fun openedResult(from: Activity, whileWaiting: () -> Unit = {}): Pair<Long, ScannerResultActivity> {
        var intent: Intent? = null
        idleUntil("the result screen to open") {
            // whileWaiting runs every round, so a caller can keep feeding input until the scan
            // lands.
            whileWaiting()
            // Drains every activity started this round and keeps the first result screen; other
            // started intents are dropped.
            intent = generateSequence { shadowOf(from).nextStartedActivity }
                .firstOrNull { it.component?.className == ScannerResultActivity::class.java.name }
            intent != null
        }
        val result = Robolectric.buildActivity(ScannerResultActivity::class.java, intent).setup().get()
        // The result screen counts as ready once its text frame has a child.
        idleUntil("the result screen") { result.findViewById<ViewGroup>(R.id.scan_text_frame).childCount > 0 }
        // Returns -1 as the id when the intent carries no barcode_id.
        return intent!!.getLongExtra("barcode_id", -1) to result
    }

    @Test
    fun tileOpensTheScanPageWithHistoryAndCreateBesideIt() {
        val activity = open()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // The navigation must show exactly these three titles, in this order.
        assertEquals(listOf("Scan", "History", "Create"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        assertTrue(activity.page() is ScannerScanFragment)
        // Without the camera permission the scan page asks for it.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.permission_card).visibility)

        // Selecting the History item switches the pager to the recents page.
        nav.selectedItemId = R.id.item_saved
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.page() is ScannerRecentsFragment)
    }

    @Test
    fun theHistoryPageSaysWhenItIsEmptyBelowItsTabsAndListsAStoredCode() {
        val activity = open()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.item_saved
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.page().requireView()
        // The text is set when the first (off-thread) query answers, so it is looked up while waiting.
        var empty: View? = null
        assertTrue(waitFor { empty = page.find { it is TextView && it.text == "No scanned codes yet" }; empty?.isShown == true })
        // The empty message must sit below the toggle card, not behind it.
        assertTrue(empty!!.top >= page.findViewById<View>(R.id.toggle_card).bottom)

        runBlocking { repository().insert(BarcodeEntity(1, BarcodeType.TEXT, "hello", "QR_CODE", Color.BLACK, Color.WHITE)) }
        assertTrue(waitFor { page.texts().contains("hello") })
        // Once a row appears, the empty message is hidden.
        assertFalse(empty!!.isShown)
    }

    @Test
    fun aCameraFrameWithACodeIsSavedAsScannedAndOpensItsResult() {
        // With the permission granted and one back-facing camera registered, the scan page opens
        // the camera rather than showing the permission card.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val activity = open()
        val barcodeView = activity.findViewById<com.journeyapps.barcodescanner.DecoratedBarcodeView>(R.id.barcode_scanner).barcodeView
        assertEquals(View.GONE, activity.findViewById<View>(R.id.permission_card).visibility)

        // The camera (Robolectric's) opens; once the preview is sized, its surface appears.
        idleUntil("the preview frame") { ReflectionHelpers.getField<Rect?>(barcodeView, "surfaceRect") != null }
        val texture = (0 until barcodeView.childCount).map { barcodeView.getChildAt(it) }.filterIsInstance<TextureView>().single()
        // The TextureView is given a surface texture by hand, and its listener is told the texture
        // is available, since the test has no real display.
        texture.setSurfaceTexture(SurfaceTexture(0))
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(texture.surfaceTexture!!, texture.width, texture.height)
        val manager = ReflectionHelpers.callInstanceMethod<Any>(barcodeView.cameraInstance, "getCameraManager")
        // Frames are fed only after the camera manager reports that preview has started.
        idleUntil("the preview") { ReflectionHelpers.getField<Boolean>(manager, "previewing") }

        // The camera hands the scanner a frame showing a code (its luminance plane); zxing reads it.
        val camera = ReflectionHelpers.getField<Camera>(manager, "camera")
        val size = ReflectionHelpers.callInstanceMethod<com.journeyapps.barcodescanner.Size>(manager, "getNaturalPreviewSize")
        // The code is half the preview's shorter side, leaving a margin around it.
        val code = qrCode("https://example.com/scan", minOf(size.width, size.height) / 2)
        // The frame holds one byte of luminance per pixel followed by half as many bytes of
        // colour, all 0xFF so it starts white. For example, a 640x480 preview gives 460,800 bytes.
        val frame = ByteArray(size.width * size.height * 3 / 2) { 0xFF.toByte() }
        val left = (size.width - code.width) / 2
        val top = (size.height - code.height) / 2
        for (y in 0 until code.height) for (x in 0 until code.width) {
            // Only the luminance plane is written: each black pixel of the code becomes 0 at its
            // centred position, row by row.
            if (code.getPixel(x, y) == Color.BLACK) frame[(top + y) * size.width + left + x] = 0
        }
        // The same frame is handed to the preview callback in each waiting round until the result
        // screen opens.
        val (rowId, result) = openedResult(activity) { shadowOf(camera).invokePreviewCallback(frame) }
        assertEquals("https://example.com/scan", stored(rowId).content)
        assertEquals(1, stored(rowId).source)
        // The result screen stays open after showing the scanned code.
        assertFalse(result.isFinishing)
    }

    @Test
    fun anImagePickedFromTheGalleryIsDecodedSavedAndShown() {
        val activity = open()
        activity.findViewById<View>(R.id.choose_button).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The gallery button asks for any image through GET_CONTENT.
        assertEquals("image/*", pick.intent.type)

        val file = File.createTempFile("code", ".png")
        file.outputStream().use { qrCode("WIFI:S:Home;T:WPA;P:secret;;", 300).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The pick is answered with a file URI to a PNG holding a Wi-Fi QR code.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        val (rowId, _) = openedResult(activity)
        // The decoded content is stored with the Wi-Fi type.
        assertEquals(BarcodeType.WIFI, stored(rowId).type)
    }

    @Test
    fun aGalleryPickThatCannotBeOpenedSaysNoCodeWasFound() {
        val activity = open()
        activity.findViewById<View>(R.id.choose_button).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The pick is answered with a URI to a file that does not exist, so no code can be decoded
        // from it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File("/nonexistent/code.png"))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.qr_scan_not_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEventResultShowsStartEndAndLocationInTheirFields() {
        val content = "BEGIN:VEVENT\nSUMMARY:Meeting\nDTSTART:20260101T100000Z\nDTEND:20260101T113000Z\nLOCATION:Room 1\nEND:VEVENT"
        val rowId = runBlocking {
            // The inserted row's id is passed to the result screen as barcode_id.
            repository().insert(BarcodeEntity(1, BarcodeType.CALENDAR_EVENT, content, "QR_CODE", Color.BLACK, Color.WHITE))
        }
        val result = Robolectric.buildActivity(
            ScannerResultActivity::class.java, Intent(app, ScannerResultActivity::class.java).putExtra("barcode_id", rowId)
        ).setup().get()
        // Waits until the event's layout has been added after the row loads.
        idleUntil("the event") { result.findViewById<View>(R.id.start_dt_text) != null }

        // Expected values parse the same DTSTART and DTEND strings with this pattern, where Z is a
        // literal. They are formatted with the default date-time style, so they follow the test's
        // locale and time zone.
        val parse = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT)
        val shown = DateFormat.getDateTimeInstance()
        fun field(id: Int) = result.findViewById<ContentTextLayout>(id).getText()
        assertEquals(shown.format(parse.parse("20260101T100000Z")!!), field(R.id.start_dt_text))
        assertEquals(shown.format(parse.parse("20260101T113000Z")!!), field(R.id.end_dt_text))
        assertEquals("Room 1", field(R.id.location_text))
    }

    @Test
    fun theTorchButtonSwitchesTheTorch() {
        val activity = open()
        val scanner = activity.findViewById<easy.launcher.qrscanner.view.ScannerView>(R.id.barcode_scanner)
        val button = activity.findViewById<View>(R.id.torch_button)
        // Each click flips the scanner's torch flag; after the first click the icon is the
        // torch-on drawable.
        button.performClick()
        assertTrue(scanner.torchEnabled)
        assertEquals(R.drawable.qr_ic_torch_on, shadowOf(scanner.torchIcon.drawable).createdFromResId)
        button.performClick()
        assertFalse(scanner.torchEnabled)
    }

    @Test
    fun withSettingsTheAboutPageShowsTheVersionAndOpensTheTerms() {
        // The include_settings extra adds the settings item that opens the about page.
        val activity = open(QuickSetting.QrCode(app).getIntent(app).putExtra("include_settings", true))
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.item_settings
        shadowOf(Looper.getMainLooper()).idle()
        val about = activity.page() as AboutPreferencesFragment
        assertEquals("1.0", about.findPreference<Preference>("qr_about_version")!!.summary)

        // Tapping terms opens the terms-of-service URL from resources with a VIEW intent.
        about.findPreference<Preference>("qr_about_terms")!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(app.getString(R.string.terms_of_service_url), opened.dataString)
    }
}
