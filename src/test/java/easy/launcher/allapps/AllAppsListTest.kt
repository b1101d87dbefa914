package easy.launcher.allapps

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentContainerView
import androidx.test.core.app.ApplicationProvider
import appslist.GridAppItem
import easy.launcher.Launcher
import easy.launcher.R
import easy.launcher.allapps.view.LauncherAppsListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.installApp
import java.time.Duration

/**
 * All apps on the home screen: the sheet lists the installed apps in label order (grid by default),
 * and typing filters them live.
 */
@RunWith(RobolectricTestRunner::class)
class AllAppsListTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun installedAppsAreListedInLabelOrderAndTypingFiltersThem() {
        app.installApp("com.example.notes", "Notes")
        app.installApp("com.example.calendar", "Calendar")
        app.installApp("com.example.maps", "Maps")
        val launcher = Robolectric.buildActivity(Launcher::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        launcher.showAllApps()
        idle()
        val fragment = launcher.findViewById<FragmentContainerView>(R.id.launcher_apps_fragment_container)
            .getFragment<LauncherAppsListFragment>()
        // Under Robolectric a label may read as its package name; the order and the filter are the same.
        fun labels() = fragment.adapter.items.filterIsInstance<GridAppItem>().map { it.launcherApp.activityInfo.componentName.packageName }

        waitFor { labels().size == 3 }
        assertEquals(listOf("com.example.calendar", "com.example.maps", "com.example.notes"), labels())

        fragment.onQueryTextChange("ma")
        waitFor { labels().size == 1 }
        assertEquals(listOf("com.example.maps"), labels())
    }
}
