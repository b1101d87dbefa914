package com.prilator.premium.ui

import android.app.Activity
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilator.premium.ui.PremiumActivity.PremiumState
import com.ralvolia.core.analytics.getAnalytics
import io.purchasely.ext.Purchasely
import io.purchasely.models.PLYSubscriptionData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The premium gate of the screens built on PremiumActivity (the QR scanner's), with billing
 * answering as the stand-in does: no subscription.
 */
@RunWith(AndroidJUnit4::class)
class PremiumGateTest {

    /** A screen with premium features; the scanner screens are such screens. */
    class PremiumScreen : PremiumActivity()

    private fun premiumStateOf(screen: PremiumActivity): PremiumState = runBlocking {
        withTimeout(10_000) {
            while (screen.premiumStateFlow.replayCache.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            screen.premiumStateFlow.first()
        }
    }

    @Test
    fun withoutASubscriptionPremiumStaysLockedAndThePaywallOpensNoPurchase() {
        val screen = Robolectric.buildActivity(PremiumScreen::class.java).setup().get()

        // Locked: the state is DENIED and the user is not ad-free.
        assertEquals(PremiumState.DENIED, premiumStateOf(screen))
        assertFalse(screen.getAnalytics().isAdFree())

        // The premium entry opens the paywall, which has nothing to sell here: it closes, unpaid.
        screen.openPremium(null, "menu_main", "DEFAULT", "DEFAULT")
        val paywallIntent = shadowOf(screen).nextStartedActivity
        assertEquals("DEFAULT", paywallIntent.getStringExtra("placement_id"))
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, paywallIntent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(paywall.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paywall.get()).resultCode)
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast())
        assertEquals(PremiumState.DENIED, premiumStateOf(Robolectric.buildActivity(PremiumScreen::class.java).setup().get()))
    }

    @Test
    fun onlyAnActiveSubscriptionUnlocksPremium() {
        Purchasely.setUserSubscriptionsForTest(listOf(PLYSubscriptionData()))
        try {
            val screen = Robolectric.buildActivity(PremiumScreen::class.java).setup().get()
            assertEquals(PremiumState.GRANTED, premiumStateOf(screen))
            assertTrue(screen.getAnalytics().isAdFree())
        } finally {
            Purchasely.setUserSubscriptionsForTest(emptyList())
        }
    }
}
