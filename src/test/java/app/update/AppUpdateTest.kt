package app.update

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import easy.launcher.Launcher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.ShadowAppUpdateManagerFactory
import testutil.find
import testutil.texts

/**
 * The home screen's update check: with an update in the store it starts the flexible flow, and once
 * the download is done a snackbar offers RESTART, which installs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @Test
    fun aDownloadedFlexibleUpdateOffersRestart() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the device's clock: no check made today
        val store = ShadowAppUpdateManagerFactory.fake()
        store.setUpdateAvailable(2)
        val home = Robolectric.buildActivity(Launcher::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.isConfirmationDialogVisible)

        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        val content = home.window.decorView
        assertTrue(content.texts().toString(), "An update has just been downloaded." in content.texts())

        content.find { it is TextView && it.text == "RESTART" }!!.performClick()
        assertTrue(store.isInstallSplashScreenVisible)
    }
}
