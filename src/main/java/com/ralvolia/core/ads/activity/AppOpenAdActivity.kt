/*
 * Holds the splash screen over an optional app-open ad, then forwards the user to a destination
 * intent. onCreate reads three extras: ad unit id, screen name and a destination intent that must
 * target this app's own package. Any missing or rejected extra finishes the activity at once.
 * Otherwise a main-thread coroutine asks AppOpenAdManager whether an ad is ready and, after a
 * short delay, either shows it and forwards when it hides, or forwards straight away. onDestroy
 * cancels the coroutine and releases the ad unit.
 */
package com.ralvolia.core.ads.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.intent.flags.addClearTaskFlags
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2

class AppOpenAdActivity : Activity() {

    private lateinit var extraAdUnitId: String
    private lateinit var extraScreenName: String
    private lateinit var extraDestinationIntent: Intent
    /**
     * The splash stays up while this is true, so every exit path clears it before finish.
     */
    private var launchPending = true
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen must be installed before super.onCreate.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition {
            launchPending
        }
        super.onCreate(savedInstanceState)

        val adUnitIdExtra = intent?.getStringExtra("ad_unit_id")
        if (adUnitIdExtra == null) {
            Logger2.d("onCreate: adUnitIdExtra is null")
            launchPending = false
            finish()
            return
        }
        extraAdUnitId = adUnitIdExtra
        val screenNameExtra = intent?.getStringExtra("screen_name")
        if (screenNameExtra == null) {
            Logger2.d("onCreate: screenNameExtra is null")
            launchPending = false
            finish()
            return
        }
        extraScreenName = screenNameExtra

        val destinationIntentExtra: Intent? = intent?.getParcelableExtra(Intent.EXTRA_INTENT)
        if (destinationIntentExtra == null) {
            Logger2.d("onCreate: destinationIntentExtra is null")
            launchPending = false
            finish()
            return
        }
        // In the check below, a null package with a null component yields null, which differs from
        // packageName, so the intent is rejected.
        extraDestinationIntent = destinationIntentExtra
        // Only forward to a destination inside this app
        if (
            (extraDestinationIntent.`package` ?: extraDestinationIntent.component?.packageName) != packageName
            ||
            (extraDestinationIntent.component?.packageName ?: packageName) != packageName
        ) {
            Logger2.d("onCreate: destinationIntentExtra is not own package")
            launchPending = false
            finish()
            return
        }

        Logger2.d("onCreate: $extraAdUnitId, $extraScreenName")

        // Cancelling this scope in onDestroy stops a pending delay from starting the destination
        // after the activity is gone.
        scope.launch {
            val appOpenAdManager = AppOpenAdManager.get(this@AppOpenAdActivity)

            if (!appOpenAdManager.isAdReady(extraAdUnitId, extraScreenName)) {
                Logger2.d("onCreate: AppOpenAd is not loaded")
                delay(400)
            } else {
                Logger2.d("onCreate: AppOpenAd is loaded")
                delay(1200)
                // The destination is started only from this hide callback, so nothing is forwarded
                // while the ad is showing.
                appOpenAdManager.showAd(extraAdUnitId, extraScreenName) {
                    Logger2.d("onCreate: AppOpenAd hidden")
                    extraDestinationIntent.addClearTaskFlags()
                    startActivity(extraDestinationIntent)
                    launchPending = false
                    finish()
                }
                return@launch
            }

            extraDestinationIntent.addClearTaskFlags()
            startActivity(extraDestinationIntent)
            launchPending = false
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        // An early return in onCreate can leave these lateinit fields unset, and reading an unset
        // one throws.
        if (::extraAdUnitId.isInitialized && ::extraScreenName.isInitialized) {
            AppOpenAdManager.get(this).destroyAdUnit(extraAdUnitId, extraScreenName)
        }
    }
}
