package easy.launcher.allapps

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.allapps2.AppRowItem
import app.allapps2.SectionHeaderItem
import app.popup.SuggestionPopup
import app.popup2.HintPopupView
import app.settings.LauncherPrefsAccess
import com.google.android.material.bottomsheet.BottomSheetBehavior
import easy.launcher.Launcher
import easy.launcher.R
import easy.launcher.allapps.view.LauncherAppsListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.installApp
import testutil.advanceUntil
import java.time.Duration

/**
 * All apps in list mode: letter headers over the rows, a tap on a header opens the A-Z picker, a
 * long press on a row opens its popup with "App info"; the first-run tour over the sheet completes.
 */
@RunWith(RobolectricTestRunner::class)
class AllAppsListModeTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    // The launcher's preferences outlive a test (a process-wide holder): put the mode back.
    @After
    fun gridModeBack() {
        LauncherPrefsAccess.get(app).sharedPreferences.edit().remove("all_apps_grid_enabled").commit()
    }

    private fun openAllApps(): Pair<Launcher, LauncherAppsListFragment> {
        app.installApp("calendar.example", "Calendar")
        app.installApp("maps.example", "Maps")
        val launcher = Robolectric.buildActivity(Launcher::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        launcher.showAllApps()
        val fragment = launcher.findViewById<FragmentContainerView>(R.id.launcher_apps_fragment_container)
            .getFragment<LauncherAppsListFragment>()
        advanceUntil { fragment.adapter.items.filterIsInstance<AppRowItem>().size == 2 }
        // Sliding closes the section picker, so the sheet is let settle first.
        advanceUntil { BottomSheetBehavior.from(launcher.binding.allApps).state == BottomSheetBehavior.STATE_EXPANDED }
        return launcher to fragment
    }

    private fun RecyclerView.holderOf(position: Int): RecyclerView.ViewHolder {
        scrollToPosition(position)
        advanceUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun sectionHeaderOpensThePickerAndLongPressShowsAppInfo() {
        LauncherPrefsAccess.get(app).sharedPreferences.edit().putBoolean("all_apps_grid_enabled", false).commit()
        app.getSharedPreferences("spotlight", Context.MODE_PRIVATE).edit().putBoolean("all_apps", true).commit()
        val (_, fragment) = openAllApps()
        val list = fragment.binding!!.appsList
        val items = fragment.adapter.items

        // A header is bound (its letter drawn) and a tap on it opens the section picker.
        val header = items.indexOfFirst { it is SectionHeaderItem }
        assertEquals(listOf("C", "M"), items.filterIsInstance<SectionHeaderItem>().map { it.sectionTitle })
        list.holderOf(header).itemView.performClick()
        advanceUntil { fragment.childFragmentManager.findFragmentByTag("AllAppsSelriLix") != null }
        assertNotNull(fragment.childFragmentManager.findFragmentByTag("AllAppsSelriLix"))
        // The picker's grid shows its letters, side by side.
        val letters = fragment.childFragmentManager.findFragmentByTag("AllAppsSelriLix")!!.requireView() as RecyclerView
        advanceUntil { letters.childCount > 1 }
        assertTrue(letters.childCount > 1 && letters.getChildAt(1).left > letters.getChildAt(0).left)
        fragment.childFragmentManager.findFragmentByTag("AllAppsSelriLix")!!.let { (it as androidx.fragment.app.DialogFragment).dismiss() }

        // A long press on a row opens its popup, whose rows show, "App info" among them.
        val row = items.indexOfFirst { it is AppRowItem }
        list.holderOf(row).itemView.performLongClick()
        val popup = SuggestionPopup.instance!!
        assertTrue(popup.isShowing)
        val rows = popup.contentView as RecyclerView
        advanceUntil { rows.childCount > 0 }
        val texts = (0 until rows.childCount).map { rows.getChildAt(it).findViewWithTextLike() }
        assertTrue(texts.toString(), "App info" in texts)
    }

    private fun android.view.View.findViewWithTextLike(): String? = when (this) {
        is TextView -> text.toString()
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewWithTextLike() }
        else -> null
    }

    @Test
    fun firstRunTourOverTheSheetCompletes() {
        val (launcher, _) = openAllApps()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val spotlight = app.getSharedPreferences("spotlight", Context.MODE_PRIVATE)

        // Each tap on the hint moves one step; after the last ("Tap here to close the app list") the tour ends.
        repeat(2) {
            advanceUntil { launcher.binding.allApps.findHint() != null }
            launcher.binding.allApps.findHint()!!.container.performClick()
        }
        advanceUntil { spotlight.getBoolean("all_apps", false) }
        assertTrue(spotlight.getBoolean("all_apps", false))
    }

    private fun android.view.View.findHint(): HintPopupView? = when (this) {
        is HintPopupView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findHint() }
        else -> null
    }
}
