/*
 * Drives the barcode create activity for a given barcode type. The first test grants a test
 * subscription, waits for premium and picks a brightness in the colour dialog by touch. It then
 * saves a text code and reads the app's barcode database through its Hilt component to see which
 * list holds the code. The second test starts the map picker for a geo code, taps a map position
 * and hands the picker's result back, and the latitude and longitude fields must match it.
 */
package easy.launcher.qrscanner

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.actions.AppHiltComponent
import app.barcode.BarcodeEntity
import app.barcode.BarcodeType
import app.component.ComponentProvider
import com.google.android.gms.maps.SupportMapFragment
import com.prilator.premium.ui.PremiumActivity
import com.rtugeek.android.colorseekbar.ColorSeekBar
import easy.launcher.qrscanner.util.ChooseOnMapActivity
import easy.launcher.qrscanner.view.ColorBarsViewGroup
import easy.launcher.qrscanner.view.ContentInputLayout
import io.purchasely.ext.Purchasely
import io.purchasely.models.PLYSubscriptionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testutil.idleUntil
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The create screen: a created code is listed as created with the colours chosen; a point picked on the map fills the location form. */
@RunWith(AndroidJUnit4::class)
class ScannerCreateTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun create(type: BarcodeType): ScannerCreateActivity =
        Robolectric.buildActivity(ScannerCreateActivity::class.java, Intent(app, ScannerCreateActivity::class.java).putExtra("type", type))
            .setup().get()

    /**
     * Sends a down and an up at the same point and time. Views that read touch coordinates, such
     * as the seek bar and the map, see a tap at that position, which performClick cannot give.
     */
    private fun View.tap(x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun aCreatedCodeKeepsTheChosenColoursAndIsListedAsCreated() {
        // The subscription is cleared in finally, so a failed assertion does not leave premium on
        // for other tests.
        Purchasely.setUserSubscriptionsForTest(listOf(PLYSubscriptionData()))
        try {
            val activity = create(BarcodeType.TEXT)
            idleUntil("premium") { activity.premiumState == PremiumActivity.PremiumState.GRANTED }

            activity.findViewById<View>(R.id.color_picker_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // single() fails unless exactly one dialog fragment, the colour picker, is showing.
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            val root = dialog.requireDialog().window!!.decorView
            // The last ColorSeekBar among the start bars' children is the one tapped as
            // brightness.
            val brightness = root.findViewById<ColorBarsViewGroup>(R.id.start_color_bars).let { bars ->
                (0 until bars.childCount).map { bars.getChildAt(it) }.filterIsInstance<ColorSeekBar>().last()
            }
            // Tapping the middle of the bar moves it away from its default, which the assertions
            // below check.
            brightness.tap(brightness.width * 0.5f, brightness.height / 2f)
            // The state is read before Done dismisses the dialog.
            val chosen = root.findViewById<ColorBarsViewGroup>(R.id.start_color_bars).state
            root.findViewById<View>(R.id.btn_done_dialog_color).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNotEquals(ColorBarsViewGroup.DEFAULT_STATE, chosen)
            assertEquals(chosen, activity.primaryColor)

            activity.findViewById<ContentInputLayout>(R.id.text_input).setText("hello")
            activity.findViewById<View>(R.id.action_button).performClick()
            // Saving finishes the activity, and waiting for that keeps the database reads below
            // after the save.
            idleUntil("the save") { activity.isFinishing }

            // The DAO comes from the app's Hilt component, so it reads the same database the
            // activity wrote to.
            val dao = ((app as ComponentProvider<*>).generatedComponent() as AppHiltComponent).barcodeDatabaseProvider.get().barcodeDao()
            var created: List<BarcodeEntity> = emptyList()
            var scanned: List<BarcodeEntity>? = null
            dao.getFavourites().observeForever { created = it }
            dao.getAll().observeForever { scanned = it }
            // scanned starts as null, so its first emission, even an empty list, can be told apart
            // from no emission yet.
            idleUntil("the lists") { created.isNotEmpty() && scanned != null }
            assertEquals("hello", created.single().content)
            assertEquals(chosen.color, created.single().backgroundColor)
            // A created code appears among the favourites and is absent from getAll, the scanned
            // list.
            assertEquals(emptyList<BarcodeEntity>(), scanned)
        } finally {
            Purchasely.setUserSubscriptionsForTest(emptyList())
        }
    }

    @Test
    fun aPointPickedOnTheMapFillsTheLocationForm() {
        val activity = create(BarcodeType.GEO)
        activity.findViewById<View>(R.id.choose_on_map).findViewById<View>(R.id.button).performClick()
        // The geo form starts the map picker for a result; Robolectric records the request instead
        // of launching it.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChooseOnMapActivity::class.java.name, pick.intent.component!!.className)

        val map = Robolectric.buildActivity(ChooseOnMapActivity::class.java, pick.intent).setup().get()
        val mapView = (map.supportFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment).requireView()
        // The tap position is a fraction of the map's size, which stays zero until layout.
        idleUntil("the map's size") { mapView.width > 0 }
        // Right of the middle and a quarter down: 90 degrees east, 45 degrees north.
        mapView.tap(mapView.width * 0.75f, mapView.height * 0.25f)
        map.onOptionsItemSelected(RoboMenuItem(R.id.item_done))
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)

        // The picker's result intent is delivered back to the create activity as if the picker had
        // finished.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(map).resultIntent)
        assertEquals(45.0, activity.findViewById<ContentInputLayout>(R.id.lat_input).getText().toDouble(), 0.5)
        assertEquals(90.0, activity.findViewById<ContentInputLayout>(R.id.lon_input).getText().toDouble(), 0.5)
    }
}
