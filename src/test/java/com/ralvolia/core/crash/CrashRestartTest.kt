package com.ralvolia.core.crash

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import androidx.preference.PreferenceManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

/**
 * The crash handler that the app's start installs takes an uncaught exception: it keeps the message,
 * counts the restart, relaunches the app in a new task and ends the process; the reset receiver sets
 * the count back to 0.
 */
@RunWith(AndroidJUnit4::class)
class CrashRestartTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    @After fun restore() = Thread.setDefaultUncaughtExceptionHandler(previous)

    @Test
    fun uncaughtExceptionRestartsTheAppAndTheReceiverResetsTheCount() {
        // Robolectric creates no content providers: the initializer the start list names is run as the start runs it.
        val startup = app.packageManager.getProviderInfo(ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA)
        assertEquals("androidx.startup", startup.metaData.getString(CrashInitializer::class.java.name))
        // An earlier test's start may have left its own application's handler installed in this JVM.
        Thread.setDefaultUncaughtExceptionHandler(null)
        CrashInitializer().create(app)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)

        Thread { throw IllegalStateException("boom") }.apply { start(); join() }

        assertEquals("boom", prefs.getString("last_message", null))
        assertEquals(1, prefs.getInt("restart_count", 0))
        val relaunch = shadowOf(app).nextStartedActivity
        assertTrue(relaunch.hasCategory(Intent.CATEGORY_LAUNCHER))
        assertEquals(app.packageName, relaunch.`package`)
        assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        app.sendBroadcast(Intent(app, CrashResetReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, prefs.getInt("restart_count", -1))
    }
}
