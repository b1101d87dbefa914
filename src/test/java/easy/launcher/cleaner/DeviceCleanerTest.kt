/*
 * Opens the cleaner through FeatureDeepLinkActivity and checks its text views against memory
 * figures set on the shadow ActivityManager. follow launches the link activity and returns the
 * next activity it started, or null if it started none. memory replaces the whole MemoryInfo. It
 * is called before the cleaner is built and again before Free memory, so each reading sees the
 * figures set for it.
 */
package easy.launcher.cleaner

import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import easy.launcher.R
import easy.launcher.deeplink.FeatureDeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.waitFor
import java.time.Duration

/**
 * The device cleaner, reached by its feature link: it shows the memory and battery figures, and
 * Free memory reports what was recovered. A link naming no feature of the app opens nothing.
 */
@RunWith(AndroidJUnit4::class)
class DeviceCleanerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun follow(link: String): Intent? {
        Robolectric.buildActivity(FeatureDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // nextStartedActivity consumes the recorded intent, so each follow sees only what its own
        // link started.
        return shadowOf(app).nextStartedActivity
    }

    /** The device's memory as the activity manager reports it: 8 GiB in all. */
    private fun memory(available: Long) {
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            // 8L shl 30 is 8 × 2^30 bytes, that is 8 GiB.
            totalMem = 8L shl 30
            advertisedMem = 8L shl 30
            availMem = available
        })
    }

    @Test
    fun featureLinkOpensTheCleanerWhichShowsMemoryAndBatteryAndFreesMemory() {
        val opened = follow("exampleapp://feature/open/cleaner/launch")!!
        assertEquals(DeviceCleanerActivity::class.java.name, opened.component?.className)

        // 2 GiB free out of 8 leaves 6 GiB used, and 6/8 gives the 75% RAM Used figure.
        memory(available = 2L shl 30)
        val cleaner = Robolectric.buildActivity(DeviceCleanerActivity::class.java, opened).setup().get()
        fun text(id: Int) = cleaner.findViewById<TextView>(id).text.toString()
        waitFor { text(R.id.used_memory).isNotEmpty() }
        assertEquals("RAM Used: 75%", text(R.id.used_memory))
        assertEquals("Total: 8.0 GiB", text(R.id.total_memory))
        assertEquals("Available: 2.0 GiB", text(R.id.available_memory))
        assertEquals("Health: Unknown", text(R.id.battery_health))

        // Half a GiB more is free after the clean-up.
        memory(available = 5L shl 29)
        // 5L shl 29 is 2.5 GiB, so the gain is 2.5 − 2.0 = 0.5 GiB, which the toast reports as
        // 512.0 MiB.
        cleaner.findViewById<TextView>(R.id.free_memory).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Recovered 512.0 MiB", ShadowToast.getTextOfLatestToast())
        assertEquals("Available: 2.5 GiB", text(R.id.available_memory))
    }

    @Test
    fun linkToAnUnknownFeatureOpensNothing() {
        // A feature name the link activity does not know starts no activity, so follow returns
        // null.
        assertNull(follow("exampleapp://feature/open/nothing/launch"))
    }
}
