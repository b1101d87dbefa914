package com.ralvolia.core.push

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testutil.ProcessStart
import utils.ContextUtils
import java.time.Duration

/**
 * The process start (the manifest's providers, Firebase's first as its initOrder says) subscribes the
 * sad-promo topic with Firebase Messaging, and once the welcome is completed starts OneSignal a minute later.
 */
@RunWith(AndroidJUnit4::class)
class PushStartTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A new process: no startup initializers, FirebaseApp or topic store of another test's start in this JVM. */
    @Before @After
    fun newProcess() {
        ProcessStart.newProcess()
        FirebaseApp.clearInstancesForTest()
        Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredMethod("clearCaches").apply { isAccessible = true }.invoke(null)
    }

    @Test
    fun processStartSubscribesTheSadPromoTopicAndStartsOneSignalAfterTheWelcomeDelay() {
        ContextUtils.prefs(app).edit().putBoolean("welcome.completed", true).commit()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "easy.launcher.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "easy.launcher.androidx-startup")

        // Firebase Messaging queues the subscription in its store (sent once Play services are there).
        val topics = app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        val deadline = System.nanoTime() + 10_000_000_000
        while (topics.getString("topic_operation_queue", "").isNullOrEmpty() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle() // its threads hand on through the main thread
            Thread.sleep(50)
        }
        assertEquals(listOf("S!sad-promo"), topics.getString("topic_operation_queue", "")!!.split(",").filter { it.isNotEmpty() })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertFalse(OneSignal.isInitialized)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(OneSignal.isInitialized)
    }
}
