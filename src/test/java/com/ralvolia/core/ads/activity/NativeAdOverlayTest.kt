/*
 * Drives NativeAdOverlayActivity's static ad loading, and its overlay activity, when no ad is
 * delivered. The ad state lives in the companion, so the After hook releases it between tests.
 */
package com.ralvolia.core.ads.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The "continue" overlay when the ad service has no ad to give (the stand-in SDK answers "no fill"). */
@RunWith(AndroidJUnit4::class)
class NativeAdOverlayTest {

    @After
    fun releaseAd() = NativeAdOverlayActivity.destroyAd()

    @Test
    fun noFillMeansTheDestinationOpensWithoutTheOverlay() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val destination = Intent().setClassName(home.packageName, "easy.launcher.AppStartActivity")

        NativeAdOverlayActivity.loadAd(home.applicationContext, "native_positive_one", "positive_one")
        // Loading is set as soon as loadAd is called; the no-fill answer arrives only once the
        // main looper is idled.
        assertTrue(NativeAdOverlayActivity.adState!!.loading)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(NativeAdOverlayActivity.adState!!.loading)
        assertFalse(NativeAdOverlayActivity.isAdFresh())

        // showOrLaunch returns false when no fresh ad is present, and it starts the destination
        // itself instead.
        assertFalse(NativeAdOverlayActivity.showOrLaunch(home, destination, "app_start"))
        assertEquals(destination.component, shadowOf(home).nextStartedActivity.component)
    }

    @Test
    fun overlayWithoutALoadedAdGoesOnToItsDestination() {
        val app = Robolectric.buildActivity(Activity::class.java).get().application
        val destination = Intent().setClassName(app.packageName, "easy.launcher.AppStartActivity")
        // The destination travels in the destination_intent extra, which the overlay reads when it
        // is created.
        val intent = Intent(app, NativeAdOverlayActivity::class.java).putExtra("destination_intent", destination)

        val overlay = Robolectric.buildActivity(NativeAdOverlayActivity::class.java, intent).setup().get()

        // With no loaded ad, the overlay finishes during setup after starting the destination.
        assertTrue(overlay.isFinishing)
        assertEquals(destination.component, shadowOf(overlay).nextStartedActivity.component)
    }
}
