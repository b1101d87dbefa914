package easy.launcher.workspace

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.popup2.HintPopupView
import easy.launcher.Launcher
import easy.launcher.R
import easy.launcher.cpa.ui.EetCpaOfferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.PicassoContext
import testutil.ShadowActivityInfoFlags
import testutil.StandInBackend
import testutil.advanceUntil
import testutil.find
import testutil.waitFor

/**
 * The -1 page, reached from home by a swipe once the first-run tour, which lies over the whole
 * screen and takes its touches, is tapped through: "Open" on an offer card opens the offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowActivityInfoFlags::class])
class NegativeOneTest {

    companion object {
        @ClassRule @JvmField val backend = StandInBackend()
    }

    @get:Rule val picasso = PicassoContext()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun openOnAnOfferCardOpensTheOffer() {
        val launcher = Robolectric.buildActivity(Launcher::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        fun hint() = launcher.binding.root.find { it is HintPopupView } as HintPopupView?
        repeat(4) {
            advanceUntil { hint() != null }
            hint()!!.container.performClick()
        }
        advanceUntil { hint() == null }

        // A finger drawn left to right across the screen turns the pager to the -1 page.
        val window = launcher.window.decorView
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)
            .forEachIndexed { i, action -> window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, action, window.width * (0.1f + 0.2f * i), window.height / 2f, 0)) }
        val list = launcher.binding.pager.getChildAt(0).requireViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { list.childCount > 0 })

        // The offers come last: the list is scrolled to the first "Open".
        fun open() = list.find { it is Button && it.text == app.getString(R.string.action_open) }
        while (open() == null && list.canScrollVertically(1)) {
            list.scrollBy(0, list.height / 2)
            waitFor { true }
        }
        open()!!.performClick()
        assertEquals(EetCpaOfferActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
