package easy.launcher.app

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.settings.LauncherPrefs
import app.settings.getLauncherPrefs
import easy.launcher.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.ProcessStart
import testutil.waitFor

/**
 * The work nothing else starts: the process start (the manifest's startup provider) schedules the
 * current-conditions notifications, the current temperature and the remote config refresh, and runs
 * the search bar notification; turning the search bar switch on in settings posts that notification.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledWorkTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A new process: no startup or WorkManager of another test's start in this JVM. */
    @Before @After
    fun newProcess() = ProcessStart.newProcess()

    @Test
    fun processStartSchedulesThePeriodicWorkAndPostsTheSearchBarNotification() {
        LauncherPrefs.FACTORY.value = null // the process-wide settings object, of this test's application
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ProcessStart.createProviders(app)
        val work = WorkManager.getInstance(app)
        for (name in listOf("current_conditions_notification", "current_temperature", "RemoteConfig")) {
            assertEquals(name, 1, work.getWorkInfosForUniqueWork(name).get().size)
        }

        // WorkManager runs the work enqueued at start in this (the default) process.
        waitFor { work.getWorkInfosForUniqueWork("search_bar_notification").get().any { it.state.isFinished } }
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertNotNull(shadowOf(notifications).getNotification(7777))
    }

    @Test
    fun turningOnTheSearchBarSwitchPostsTheNotification() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        LauncherPrefs.FACTORY.value = null // the process-wide settings object, of this test's application
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.getLauncherPrefs().putBoolean("notifications_search_bar_enabled", false)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = settings.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single()

        fragment.findPreference<SwitchPreferenceCompat>("notifications_search_bar_enabled")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The worker runs on its own dispatcher: wait until it has finished.
        val work = WorkManager.getInstance(app)
        val deadline = System.nanoTime() + 10_000_000_000
        while (work.getWorkInfosForUniqueWork("search_bar_notification").get().none { it.state.isFinished } && System.nanoTime() < deadline) {
            Thread.sleep(50)
        }

        val notifications = app.getSystemService(NotificationManager::class.java)
        assertNotNull(shadowOf(notifications).getNotification(7777))
    }
}
