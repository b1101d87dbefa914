/*
 * Each test plants a Timber tree that keeps only messages tagged "Analytics", then calls receive.
 * receive builds a push payload, loads the extension class named in the manifest meta-data by
 * reflection, passes it a ReceivedEvent and drains the main looper. The assertions then look for
 * an event name at the start of a recorded message and key=value pairs inside it, and check that
 * the extension never called preventDefault. Planting before and uprooting after each test keeps
 * one test's tree from recording another's events.
 */
package com.ralvolia.core.push.os

import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.content.Context
import com.onesignal.core.internal.time.ITime
import com.onesignal.notifications.INotificationServiceExtension
import com.onesignal.notifications.internal.Notification
import com.onesignal.notifications.INotificationReceivedEvent
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/**
 * A OneSignal notification, handed to the app's notification service extension as the SDK hands it,
 * reaches the handler of its topic: the push is logged and the app-open ad of its destination screen
 * is requested; the SDK still shows the notification.
 */
@RunWith(AndroidJUnit4::class)
class OneSignalPushTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private val events = mutableListOf<String>()
    private val recorder = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Only this tag is kept, so other logging cannot change counts such as the single
            // failure event expected below.
            if (tag == "Analytics") events += message
        }
    }

    @Before fun record() = Timber.plant(recorder)
    @After fun stop() = Timber.uproot(recorder)

    /** The event as the SDK hands it: the notification built from the push payload, and its prevent flag. */
    private class ReceivedEvent(override val context: Context, override val notification: Notification) : INotificationReceivedEvent {
        // Both overloads set this flag whatever discard is, so the tests only learn whether either
        // was called.
        var isPreventDefault = false
        override fun preventDefault() = preventDefault(false)
        override fun preventDefault(discard: Boolean) { isPreventDefault = true }
    }

    /** The extension the manifest names for the SDK, given the notification built from the push payload. */
    private fun receive(topic: String, launchUrl: String): ReceivedEvent {
        // The !! fails the test at once if the manifest carries no such meta-data key.
        val name = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("com.onesignal.NotificationServiceExtension")!!
        // "custom" holds the launch link under "u" and the topic inside the "a" object, and goes
        // into the payload as a JSON string, not a nested object.
        val custom = JSONObject().put("i", "n-1").put("u", launchUrl).put("a", JSONObject().put("topic", topic))
        val payload = JSONObject().put("title", "New feature").put("alert", "Try it").put("custom", custom.toString())
        // The clock reads the system time, so the notification is dated at the moment it is built.
        val event = ReceivedEvent(app, Notification(payload, object : ITime { override val currentTimeMillis get() = System.currentTimeMillis() }))
        (Class.forName(name).newInstance() as INotificationServiceExtension).onNotificationReceived(event)
        // Work the extension posts to the main thread runs here, before any event is checked.
        shadowOf(Looper.getMainLooper()).idle()
        return event
    }

    @Test
    fun featurePushIsLoggedAndPreloadsTheAppOpenAdOfItsScreen() {
        val event = receive("feature", "exampleapp://feature/open/weather/launch")

        // Passing events.toString() as the message prints every recorded event if the check fails.
        assertTrue(events.toString(), events.any { it.startsWith("feature_push_received ") && "item_id=weather" in it && "item_category=feature" in it })
        assertTrue(events.toString(), events.any { it.startsWith("ad_app_open_requested ") })
        assertFalse(event.isPreventDefault)
    }

    @Test
    fun webArticlePushIsLoggedAndPreloadsTheAdTheArticleLinkScreenShows() {
        val event = receive("web_article", "exampleapp://web_article/open/sports/42")

        // For the link .../web_article/open/sports/42 the expected values are item_id=42 and
        // item_category=sports; for feature/open/weather/launch above, item_id=weather.
        assertTrue(events.toString(), events.any { it.startsWith("web_push_received ") && "item_id=42" in it && "item_category=sports" in it })
        assertTrue(events.toString(), events.any {
            it.startsWith("ad_app_open_requested ") && "ad_unit_id=${app.getString(easy.launcher.R.string.adUnitIdDeeplink)}" in it && "screen_name=web_article_deeplink" in it
        })
        assertFalse(event.isPreventDefault)
    }

    @Test
    fun pushWhoseLinkCannotBeParsedIsReportedAndPreloadsNothing() {
        // The link has a host but no path, and the test expects exactly one failure event and no
        // ad request.
        receive("feature", "exampleapp://feature")

        assertEquals(1, events.count { it.startsWith("feature_push_failure ") })
        assertFalse(events.any { it.startsWith("ad_app_open_requested ") })
    }
}
