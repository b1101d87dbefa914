/*
 * Drives the launcher's hot-seat browser button in a full activity and checks the chooser dialog
 * it opens when two browsers are installed. Browsers are registered with the shadow package
 * manager, and the dialog's list is found by walking its decor view. A tap on a row is checked
 * through the next started activity.
 */
package app.chooser

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import easy.launcher.Launcher
import hotseat.actions.BrowserClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.find
import java.time.Duration

/**
 * The hot seat's browser button with two browsers and no preferred one: the chooser lists both,
 * and a tap on a row opens that browser.
 */
@RunWith(RobolectricTestRunner::class)
class AppChooserTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun installBrowser(packageName: String): ComponentName {
        val component = ComponentName(packageName, "$packageName.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        // A filter for viewing https links, marked browsable, makes the package manager's browser
        // query return this activity.
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("https")
        })
        return component
    }

    @Test
    fun browserChooserListsBothBrowsersAndOpensTheChosenOne() {
        installBrowser("com.example.browser.one")
        val two = installBrowser("com.example.browser.two")
        // Written with commit, so the value is stored before the activity is built below.
        app.getSharedPreferences("spotlight", Context.MODE_PRIVATE).edit().putBoolean("launcher", true).commit()
        val launcher = Robolectric.buildActivity(Launcher::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

        launcher.binding.dragLayer.hotSeat.find { shadowOf(it).onClickListener is BrowserClickListener }!!.performClick()
        // Lets queued main-looper work, such as showing the dialog, run for up to a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val list = ShadowDialog.getLatestDialog().window!!.decorView.find { it is RecyclerView } as RecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        // Two laid-out children as well as two adapter items means both rows exist, so child 1 can
        // be tapped.
        assertEquals(2, list.childCount)

        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(two, shadowOf(app).nextStartedActivity.component)
    }
}
