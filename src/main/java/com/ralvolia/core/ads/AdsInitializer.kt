/*
 * Configures the AppLovin SDK at app startup: muted audio, verbose logging only in debuggable
 * builds, the terms and privacy consent flow with URLs from string resources, and MAX mediation,
 * then starts initialization asynchronously. dependencies makes App Startup run the analytics,
 * Timber and WorkManager initializers before this one. isFullyInitialized stays false until the
 * SDK's callback fires, which may happen after create has returned.
 */
package com.ralvolia.core.ads

import android.content.Context
import androidx.annotation.Keep
import androidx.core.net.toUri
import androidx.startup.Initializer
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.ralvolia.core.analytics.AnalyticsInitializer
import com.ralvolia.core.common.TimberTreeInitializer
import com.ralvolia.core.common.WorkManagerInitializer
import timber.log.Timber
import utils.isDebuggable

@Keep
class AdsInitializer : Initializer<AdsInitializer> {
    var isFullyInitialized: Boolean = false
        private set

    override fun create(context: Context): AdsInitializer {
        val settings = AppLovinSdk.getInstance(context).settings
        settings.isMuted = true
        settings.setVerboseLogging(context.isDebuggable)
        settings.termsAndPrivacyPolicyFlowSettings.isEnabled = true
        settings.termsAndPrivacyPolicyFlowSettings.privacyPolicyUri =
            context.getString(R.string.privacy_policy_url).toUri()
        settings.termsAndPrivacyPolicyFlowSettings.setTermsOfServiceUri(
            context.getString(
                R.string.terms_of_service_url
            ).toUri()
        )

        AppLovinSdk.getInstance(context).mediationProvider = "max"

        AppLovinSdk.initializeSdk(context) { config: AppLovinSdkConfiguration ->
            Timber.d("onSdkInitialized: $config")
            // Set only from the SDK callback, so readers that see false may be reading before
            // initialization finished.
            this.isFullyInitialized = true
        }

        // The same instance is returned, so code holding it can later read isFullyInitialized once
        // the callback has set it.
        return this
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(AnalyticsInitializer::class.java, TimberTreeInitializer::class.java, WorkManagerInitializer::class.java)
    }

}
