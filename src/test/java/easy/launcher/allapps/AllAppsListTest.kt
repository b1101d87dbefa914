/*
 * Drives the real Launcher activity under Robolectric. Each test installs packages with
 * installApp, opens the all-apps sheet, finds the LauncherAppsListFragment in its container and
 * reads the package names of the adapter's GridAppItem rows. The list fills in asynchronously, so
 * every check first polls with waitFor. waitFor alternates idling the main looper with short real
 * sleeps until the condition holds or ten seconds pass. It returns silently on timeout, so the
 * assertEquals after it is what fails a slow run.
 */
package easy.launcher.allapps

import android.app.Application
import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.test.core.app.ApplicationProvider
import appslist.GridAppItem
import com.google.android.material.button.MaterialButton
import easy.launcher.Launcher
import easy.launcher.R
import easy.launcher.allapps.view.LauncherAppsListFragment
import easy.launcher.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.find
import testutil.installApp
import java.time.Duration

/**
 * All apps on the home screen: the sheet lists the installed apps in label order (grid by default),
 * typing filters them live, the button under a list with no match searches the typed text, and an
 * app installed while home runs joins the list.
 */
@RunWith(RobolectricTestRunner::class)
class AllAppsListTest {

    /**
     * The test application context: installApp registers packages on it, and its shadow records
     * the activities started from it.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs main-looper tasks due within two simulated seconds, so posted and delayed UI work such
     * as list updates can land.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun waitFor(condition: () -> Boolean) {
        // Ten seconds of wall-clock time, because work on other threads is not advanced by the
        // looper shadow.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            // The sleep gives background threads real time to post their results before the next
            // idle.
            Thread.sleep(20)
        }
    }

    @Test
    fun installedAppsAreListedInLabelOrderAndTypingFiltersThem() {
        app.installApp("com.example.notes", "Notes")
        app.installApp("com.example.calendar", "Calendar")
        app.installApp("com.example.maps", "Maps")
        // setup() takes the activity through create, start and resume, so the sheet's views exist
        // before showAllApps is called.
        val launcher = Robolectric.buildActivity(Launcher::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        launcher.showAllApps()
        idle()
        val fragment = launcher.findViewById<FragmentContainerView>(R.id.launcher_apps_fragment_container)
            .getFragment<LauncherAppsListFragment>()
        // Under Robolectric a label may read as its package name; the order and the filter are the same.
        fun labels() = fragment.adapter.items.filterIsInstance<GridAppItem>().map { it.launcherApp.activityInfo.componentName.packageName }

        // The apps are installed as Notes, Calendar, Maps, so the sorted expectation shows the
        // list is reordered rather than kept in install order.
        waitFor { labels().size == 3 }
        assertEquals(listOf("com.example.calendar", "com.example.maps", "com.example.notes"), labels())

        // Calls the fragment's query listener directly instead of typing. Only Maps contains "ma",
        // whether it is read as a label or as a package name.
        fragment.onQueryTextChange("ma")
        waitFor { labels().size == 1 }
        assertEquals(listOf("com.example.maps"), labels())
    }

    /**
     * Shared by the later tests: it opens the sheet and returns the launcher with its list
     * fragment, and getFragment takes its type from the Pair's second type.
     */
    private fun openAllApps(): Pair<Launcher, LauncherAppsListFragment> {
        val launcher = Robolectric.buildActivity(Launcher::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        launcher.showAllApps()
        idle()
        return launcher to launcher.findViewById<FragmentContainerView>(R.id.launcher_apps_fragment_container).getFragment()
    }

    /**
     * Package names of the app rows; filterIsInstance drops any adapter item that is not a
     * GridAppItem.
     */
    private fun LauncherAppsListFragment.packages() =
        adapter.items.filterIsInstance<GridAppItem>().map { it.launcherApp.activityInfo.componentName.packageName }

    @Test
    fun buttonUnderAListWithNoMatchSearchesTheTypedText() {
        app.installApp("com.example.maps", "Maps")
        val (launcher, fragment) = openAllApps()
        waitFor { fragment.packages().isNotEmpty() }

        // The toolbar is found by walking the sheet's view tree with the find helper, not by id.
        val toolbar = launcher.binding.allApps.find { it is Toolbar } as Toolbar
        // The menu item is expanded so its SearchView is the live query field. setQuery with
        // submit false only changes the text.
        val search = toolbar.menu.findItem(R.id.search_app).apply { expandActionView() }.actionView as SearchView
        // No installed app matches "zzz", so the list is left with no match and the web-search
        // button is expected.
        search.setQuery("zzz", false)
        // A nullable cast: until the filter has run there is no MaterialButton under the list, and
        // the wait keeps polling.
        fun button() = fragment.binding!!.appsList.find { it is MaterialButton } as MaterialButton?
        waitFor { button()?.isShown == true }
        assertEquals("Search the web", button()!!.text.toString())

        button()!!.performClick()
        // The activity may start after posted work, so the test peeks without consuming before it
        // reads the intent.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, started?.component?.className)
        // The typed text travels as the standard SearchManager.QUERY extra.
        assertEquals("zzz", started.getStringExtra(SearchManager.QUERY))
    }

    @Test
    fun appInstalledWhileHomeRunsJoinsTheList() {
        app.installApp("com.example.maps", "Maps")
        val (_, fragment) = openAllApps()
        waitFor { fragment.packages().isNotEmpty() }
        assertEquals(listOf("com.example.maps"), fragment.packages())

        // As Android does after an install: the package, then the broadcast naming it.
        app.installApp("com.example.notes", "Notes")
        // The broadcast uses a package: data URI naming the new app, as Android does after an
        // install.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", "com.example.notes", null)))
        waitFor { fragment.packages().size == 2 }
        // Two rows: the existing Maps row is kept and Notes is added once.
        assertEquals(listOf("com.example.maps", "com.example.notes"), fragment.packages())
    }
}
