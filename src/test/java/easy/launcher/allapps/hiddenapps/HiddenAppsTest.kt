/*
 * Drives the launcher's all-apps menu and HiddenAppsActivity under Robolectric. advanceUntil runs
 * queued work until the sheet or the list reaches the expected state. The second test fakes the
 * select screen's answer with receiveResult. This exercises the path from result extras through
 * the hidden-apps database to the adapter without running HiddenAppsSelectActivity.
 */
package easy.launcher.allapps.hiddenapps

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import easy.launcher.Launcher
import easy.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.installApp
import testutil.advanceUntil

/**
 * Hidden apps: the all-apps menu closes the sheet and opens the screen; the apps picked on the
 * select screen are saved as hidden and listed; a tap on a row unhides it.
 */
@RunWith(RobolectricTestRunner::class)
class HiddenAppsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun allAppsMenuClosesTheSheetAndOpensHiddenApps() {
        val launcher = Robolectric.buildActivity(Launcher::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        launcher.showAllApps()
        shadowOf(Looper.getMainLooper()).idle()

        // performIdentifierAction fires the menu's handler directly, without any view click.
        launcher.binding.allApps.binding.toolbar.menu.performIdentifierAction(R.id.action_hidden_apps, 0)
        // The sheet moves to hidden over time, so a single idle is not enough.
        advanceUntil { BottomSheetBehavior.from(launcher.binding.allApps).state == BottomSheetBehavior.STATE_HIDDEN }

        assertEquals(HiddenAppsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun pickedAppsAreHiddenAndATapUnhidesThem() {
        app.installApp("com.example.maps", "Maps")
        val screen = Robolectric.buildActivity(HiddenAppsActivity::class.java).setup().get()
        val list = screen.binding!!.recyclerView

        // Empty: the "Hide apps" button opens the select screen for a result.
        screen.binding!!.container.getChildAt(1).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(HiddenAppsSelectActivity::class.java.name, pick.intent.component?.className)

        // The chosen packages travel under "selected_packages". Passing pick.intent matches the
        // result to the request the screen made.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("selected_packages", arrayListOf("com.example.maps")))
        advanceUntil { screen.adapter.itemCount == 1 }
        // Listed from the hidden-apps database.
        assertEquals("com.example.maps", (screen.adapter.items[0] as app.hidden2.HiddenAppUiItem).model.hiddenApp.packageName)

        // A view holder exists only after the RecyclerView has laid out the row.
        advanceUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        advanceUntil { screen.adapter.itemCount == 0 }
        assertEquals(0, screen.adapter.itemCount)
    }
}
