package easy.launcher.workspace

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.mru.store.MruMode
import app.recent.RecentAppItem
import app.recent.RecentAppsAdapter
import app.settings.LauncherPrefsAccess
import easy.launcher.Launcher
import easy.launcher.settings.MruDebugActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.ShadowActivityInfoFlags
import testutil.installApp
import testutil.advanceUntil

/**
 * The recent-apps row of the home screen: on first run it shows the installed apps of the bundled
 * top-apps list, and each launch (from the row or from all apps) is recorded and reorders it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowActivityInfoFlags::class])
class RecentAppsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    // The launcher's preferences outlive a test (a process-wide holder): put the mode back.
    @After
    fun sortModeBack() {
        LauncherPrefsAccess.getLauncherPrefs(app).sharedPreferences.edit().remove("workspace_mru_mode").commit()
    }

    private fun shown(launcher: Launcher): List<String> {
        val adapter = launcher.binding.dragLayer.mruApps.binding.recyclerView.adapter as RecentAppsAdapter
        return adapter.items.map { (it as RecentAppItem).uiModel.entry.componentName.packageName }
    }

    @Test
    fun prefilledAppsShowAndLaunchesReorderThem() {
        listOf("com.whatsapp", "com.android.chrome", "com.google.android.youtube", "com.example.notes").forEach { app.installApp(it) }
        val launcher = Robolectric.buildActivity(Launcher::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()

        // Prefill: the installed apps of top_apps.csv, in its order (notes is not listed), then the keyboard promo.
        advanceUntil { shown(launcher).size == 4 }
        assertEquals(listOf("com.android.chrome", "com.google.android.youtube", "com.whatsapp", app.packageName), shown(launcher))

        // A tap on WhatsApp in the row launches it and puts it first (most recent). A launch is
        // stamped in whole seconds, so it comes a second after the prefill's millisecond stamps.
        Thread.sleep(1_100)
        launcher.binding.dragLayer.mruApps.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        advanceUntil { shown(launcher).first() == "com.whatsapp" }
        assertEquals(listOf("com.whatsapp", "com.android.chrome", "com.google.android.youtube", app.packageName), shown(launcher))

        // A launch from all apps (a row tap) counts too: notes joins the row, first.
        Thread.sleep(1_100)
        val notes = android.content.ComponentName("com.example.notes", "com.example.notes.Main")
        launcher.onAppLongClick(launcher.binding.root, notes, 0)
        advanceUntil { shown(launcher).size == 5 }
        assertEquals("com.example.notes", shown(launcher).first())

        // Most used: WhatsApp (2 launches) first.
        LauncherPrefsAccess.getLauncherPrefs(app).sharedPreferences.edit().putString("workspace_mru_mode", MruMode.MOST_RECENTLY_USED_AMOUNT.name).commit()
        advanceUntil { shown(launcher).first() == "com.whatsapp" }
        assertEquals("com.whatsapp", shown(launcher).first())
    }

    @Test
    fun debugScreenListsTheEntries() {
        listOf("com.android.chrome", "com.whatsapp").forEach { app.installApp(it) }
        val screen = Robolectric.buildActivity(MruDebugActivity::class.java).setup().get()
        fun View.list(): RecyclerView? = this as? RecyclerView
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }
        val list = screen.window.decorView.list()!!

        // The two apps and the keyboard promo.
        advanceUntil { list.childCount == 3 }
        assertEquals(3, list.childCount)
    }
}
