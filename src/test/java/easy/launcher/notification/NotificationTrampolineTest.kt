/*
 * Builds a notification content intent for a destination, then runs the trampoline activity that
 * intent would start. It checks what the trampoline starts next: a screen of this app, or nothing
 * for another app's component.
 */
package easy.launcher.notification

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import easy.launcher.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A notification's tap opens its destination in this app through the trampoline; other apps' destinations are dropped. */
@RunWith(RobolectricTestRunner::class)
class NotificationTrampolineTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun tap(destination: Intent): Intent? {
        // Request code 1 and the string "search_bar" are passed through; the !! requires a
        // PendingIntent to come back.
        val pending = NotificationTrampoline.NotificationIntents.contentIntent(app, 1, "search_bar", destination)!!
        // The intent saved in the PendingIntent is the one a tap would start.
        val trampoline = shadowOf(pending).savedIntent
        org.robolectric.Robolectric.buildActivity(NotificationTrampoline::class.java, trampoline).setup()
        // Returns null when the trampoline started nothing.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun contentTapOpensOnlyDestinationsOfThisApp() {
        assertEquals(SearchActivity::class.java.name, tap(Intent(app, SearchActivity::class.java))?.component?.className)
        assertNull(tap(Intent().setComponent(ComponentName("com.example.other", "com.example.other.Main"))))
    }
}
