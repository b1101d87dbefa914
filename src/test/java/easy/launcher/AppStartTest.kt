package easy.launcher

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import easy.launcher.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import util.isWelcomeCompleted

/**
 * The start as Android does it: the launcher icon's intent, resolved from the manifest, opens the
 * launch screen, which opens the welcome screen on first run and the home screen after; the graph has injected the home activity and its
 * pages, search bar and all-apps sheet are there.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val launch get() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(ApplicationProvider.getApplicationContext<Application>().packageName)

    @Test
    fun firstRunOpensTheWelcomeScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        start(app, launch)
        idle()
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun launcherIconOpensTheHomeScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.isWelcomeCompleted = true

        start(app, launch)
        idle()
        val next = shadowOf(app).nextStartedActivity
        assertNotNull("the launch screen opens the next screen", next)
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName)
        val homeActivity = app.packageManager.queryIntentActivities(home, 0).single().activityInfo.name
        assertEquals(homeActivity, next.component?.className)

        val launcher = start(app, next)
        idle()
        // Fields the graph injects.
        assertNotNull(launcher.javaClass.getMethod("getHomeRoleManager").invoke(launcher))
        assertNotNull(launcher.javaClass.getMethod("getAppUpdateHandler").invoke(launcher))
        // The home screen: the pager on its middle page (the workspace), the search bar, all apps.
        val pager = launcher.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(3, pager.adapter?.count)
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, launcher.findViewById<View>(R.id.search_bar).visibility)
        assertNotNull(launcher.findViewById<View>(R.id.all_apps_container_view))
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(app: Application, intent: Intent): Activity {
        val info = app.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo
        val name = intent.component?.className ?: info!!.name
        val type = Class.forName(name) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}
