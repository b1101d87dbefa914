/*
 * Each test builds and creates MessagingService through Robolectric, hands it a RemoteMessage made
 * from a bundle whose "from" key carries the topic, then reads what the shadow NotificationManager
 * recorded. The setup before each test registers another package's home activity and grants the
 * notification permission. The second test denies that permission part-way through, so the order
 * of its deliveries matters.
 */
package com.ralvolia.core.push.fcm

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import easy.launcher.promo.SadPromoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A Firebase message on the "sad-promo" topic, handed to the app's messaging service as the device
 * hands it, posts the promo that asks to make this app the home screen.
 */
@RunWith(AndroidJUnit4::class)
class SadPromoPushTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read returns the notifications posted up to that moment rather than a list
     * taken when the test was built.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * A new service is created for every delivery, so nothing held by an earlier service instance
     * carries over; each data pair becomes an extra in the bundle beside "from".
     */
    private fun deliver(from: String, vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(bundleOf("from" to from, *data)))
    }

    @Before
    fun anotherHomeIsTheDefault() {
        // This activity answers MAIN with HOME and DEFAULT at priority 1, above the usual 0, so
        // the home intent resolves to it rather than to this app.
        val other = ComponentName("com.example.home", "com.example.home.Home")
        shadowOf(app.packageManager).addActivityIfNotPresent(other)
        shadowOf(app.packageManager).addIntentFilterForActivity(other, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
            addCategory(Intent.CATEGORY_DEFAULT)
            priority = 1
        })
        // Granted here because posting needs it; the second test revokes it itself.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun sadPromoMessagePostsThePromoThatOpensTheDefaultHomeScreen() {
        deliver("/topics/sad-promo", "title" to "Keep your home", "text" to "Make it your default home screen")

        // single() fails on zero or on several notifications, so exactly one promo must have been
        // posted.
        val promo = posted.single()
        assertEquals("Keep your home", promo.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Make it your default home screen", promo.extras.getString(Notification.EXTRA_TEXT))
        // The shadow keeps the intent the PendingIntent would start when the notification is
        // tapped.
        val tap = shadowOf(promo.contentIntent).savedIntent
        assertEquals(SadPromoActivity::class.java.name, tap.component?.className)
        assertEquals("ACTION_CLICK", tap.action)
    }

    @Test
    fun noPromoForOtherTopicsEmptyContentOrDeniedNotifications() {
        // Each delivery meets a different refusal (another topic, blank title and text, then
        // denied permission), and one empty check covers all three.
        deliver("/topics/other", "title" to "Keep your home", "text" to "x")
        deliver("/topics/sad-promo", "title" to "", "text" to "")
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        deliver("/topics/sad-promo", "title" to "Keep your home", "text" to "x")
        assertTrue(posted.isEmpty())
    }
}
