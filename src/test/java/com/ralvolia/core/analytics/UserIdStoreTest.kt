package com.ralvolia.core.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.referrer.ReferrerClientWrapper
import app.referrer.ReferrerStateListener
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import prefs.PreferencesProvider

@RunWith(AndroidJUnit4::class)
class UserIdStoreTest {

    /** Attribution waits for the user id in PreferencesProvider's store; Analytics is what writes it. */
    @Test
    fun userIdSetUpByAnalyticsIsReadThroughPreferencesProvider() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The shared instance outlives a test's application; this one is set up for this application.
        Analytics.value = null
        val analytics = app.analytics
        val provider = PreferencesProvider.getInstance(app)

        val deadline = System.currentTimeMillis() + 10_000
        while (provider.getString("user_id", null) == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val userId = provider.getString("user_id", null)
        assertNotNull(userId)
        assertEquals(analytics.getString("user_id"), userId)
    }

    /** Attribution waits for the Play referrer's answer; an error answer ends the wait with no referrer. */
    @Test
    fun aReferrerErrorEndsAttributionsWait() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val answer = CompletableDeferred<Map<String, String>>()

        ReferrerStateListener(ReferrerClientWrapper(app), answer)
            .onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR)

        assertTrue(answer.isCompleted)
    }
}
