package easy.launcher.weather

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import easy.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testutil.PicassoContext
import testutil.StandInBackend
import testutil.find
import testutil.texts
import testutil.waitFor
import weather.map.layers.MapLayer

/**
 * The weather screen for the device's place (found from its IP on the stand-in server): its rows
 * laid out in the list, the days' grid, the map it opens with its layer sheet (its opacity bar) and a day's hours; the
 * map on its radar frames, played one step and dragged to the first, and its zoom.
 */
@RunWith(AndroidJUnit4::class)
class WeatherScreensTest {

    companion object {
        @ClassRule @JvmField val backend = StandInBackend()
    }

    @get:Rule val picasso = PicassoContext()

    /** As Android does at process start: WorkManager is ready (the page tells the search bar's worker of the temperature). */
    @Before fun processStart() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
    }

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** Opens the weather screen, waits for its rows, lets [tap] act on its list and answers what it started. */
    private fun fromWeatherScreen(tap: (RecyclerView) -> Unit): Intent =
        ActivityScenario.launch<WeatherMainActivity>(Intent(context, WeatherMainActivity::class.java)).use { scenario ->
            var started: Intent? = null
            scenario.onActivity { activity ->
                val list = activity.binding.resultsList
                assertTrue(waitFor { list.texts().contains(context.getString(R.string.current_conditions)) })
                tap(list)
                started = shadowOf(activity).nextStartedActivity
            }
            started!!
        }

    private fun RecyclerView.days() = find { it is RecyclerView && it.layoutManager is GridLayoutManager } as RecyclerView

    @Test
    fun theForecastRowsShowAndTheMapOpensWithItsLayerSheet() {
        val map = fromWeatherScreen { list ->
            // The days' grid shows one day per column.
            assertEquals(5, list.days().childCount)
            assertTrue(list.days().getChildAt(0).texts().size >= 2)

            // Further down, the map button.
            val mapLabel = context.getString(R.string.wtf_what_a_terrible_failure)
            fun mapButton() = list.find { it is TextView && it.text == mapLabel }
            while (mapButton() == null && list.canScrollVertically(1)) {
                list.scrollBy(0, list.height / 2)
                waitFor { true }
            }
            mapButton()!!.performClick()
        }
        assertEquals(WeatherMapActivity::class.java.name, map.component!!.className)
        ActivityScenario.launch<WeatherMapActivity>(map).use { scenario ->
            scenario.onActivity { activity ->
                val chips = activity.findViewById<ChipGroup>(R.id.map_layer_chips)
                val sheet = generateSequence(chips as View) { it.parent as? View }
                    .firstNotNullOf { (it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*> }
                assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
                activity.requireViewById<View>(R.id.map_layer_button).performClick()
                waitFor { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
                assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
                assertEquals(11, chips.childCount)

                // The opacity bar keeps the value chosen on it.
                val opacity = activity.requireViewById<SeekBar>(R.id.opacity_seek_bar)
                opacity.progress = 20
                waitFor { true }
                assertEquals(20, opacity.progress)
            }
        }
    }

    @Test
    fun theMapOpensOnTheRadarFramesAndPlayStepsToTheNext() {
        ActivityScenario.launch<WeatherMapActivity>(Intent(context, WeatherMapActivity::class.java)).use { scenario ->
            scenario.onActivity { activity ->
                val map = activity.binding!!
                assertTrue(waitFor { map.statusText.text == MapLayer.PAST_RADAR.label })
                assertEquals(View.VISIBLE, map.contentLayout.visibility)
                assertEquals("Now", map.titleText.text)

                map.avatarImage.performClick()
                waitFor { map.titleText.text != "Now" }
                assertEquals("In 10 minutes", map.titleText.text)

                // A drag on the scrubber to its start shows the first frame.
                val scrubber = map.seekBar
                assertTrue(waitFor { scrubber.width > 0 })
                val t = SystemClock.uptimeMillis()
                listOf(MotionEvent.ACTION_DOWN to scrubber.width / 2f, MotionEvent.ACTION_MOVE to 0f, MotionEvent.ACTION_UP to 0f)
                    .forEach { (action, x) -> scrubber.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, scrubber.height / 2f, 0)) }
                assertEquals("120 minutes ago", map.titleText.text)

                // Zoom in zooms, and the map stays open.
                val zoom = map.mapView.getMapboxMap().cameraState.zoom
                activity.requireViewById<View>(R.id.zoom_in).performClick()
                assertTrue(map.mapView.getMapboxMap().cameraState.zoom > zoom)
                assertFalse(activity.isFinishing)
            }
        }
    }

    @Test
    fun aDayOfTheGridOpensItsHoursUnderTheDaysTabs() {
        val hourly = fromWeatherScreen { list -> list.days().getChildAt(2).performClick() }
        assertEquals(WeatherHourlyActivity::class.java.name, hourly.component!!.className)
        ActivityScenario.launch<WeatherHourlyActivity>(hourly).use { scenario ->
            scenario.onActivity { activity ->
                val content = activity.requireViewById<View>(android.R.id.content)
                assertTrue(waitFor { content.texts().containsAll(listOf("12 AM", "1 AM")) })
                assertTrue(activity.requireViewById<TabLayout>(R.id.tabs).tabCount >= 2)
            }
        }
    }
}
