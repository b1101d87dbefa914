package easy.launcher.workspace

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.popup2.HintPopupView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import easy.launcher.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.ShadowActivityInfoFlags
import org.robolectric.Shadows.shadowOf
import testutil.installApp
import testutil.advanceUntil

/**
 * The home screen: a swipe up on the workspace opens all apps and a swipe down closes it; on the
 * first run, once the recent apps have loaded, a tour lights the all-apps button, the recent apps
 * and the search bar, and ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowActivityInfoFlags::class])
class HomeGesturesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun home() = Robolectric.buildActivity(Launcher::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()

    /** A quick vertical fling on [v], from [fromY] to [toY], as touch events in 50 ms. */
    private fun fling(v: View, fromY: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        val x = v.width / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0))
        for (i in 1..5) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 5, 0))
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50L, MotionEvent.ACTION_UP, x, toY, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun swipeUpOpensAllAppsAndSwipeDownClosesIt() {
        app.getSharedPreferences("spotlight", Context.MODE_PRIVATE).edit().putBoolean("launcher", true).commit()
        val launcher = home()
        val sheet = BottomSheetBehavior.from(launcher.binding.allApps)
        val workspace = launcher.binding.workspace

        fling(workspace, 400f, 100f)
        advanceUntil { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)

        fling(workspace, 100f, 400f)
        advanceUntil { sheet.state == BottomSheetBehavior.STATE_HIDDEN }
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
    }

    private fun View.findHint(): HintPopupView? = when (this) {
        is HintPopupView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findHint() }
        else -> null
    }

    @Test
    fun firstRunTourRunsOnceThroughItsSteps() {
        app.installApp("com.android.chrome")
        val launcher = home()
        val spotlight = app.getSharedPreferences("spotlight", Context.MODE_PRIVATE)

        // Four steps: all apps button, recent apps, search bar, the closing hint.
        repeat(4) {
            advanceUntil { launcher.binding.root.findHint() != null }
            launcher.binding.root.findHint()!!.container.performClick()
        }
        advanceUntil { launcher.binding.root.findHint() == null }
        assertTrue(spotlight.getBoolean("launcher", false))
    }
}
