/*
 * Starts the Adjust SDK inside a channel producer, sends every attribution change into the
 * channel, and then suspends until the channel is closed. Debuggable builds use the sandbox
 * environment with verbose logs; other builds use production with logging suppressed. The app-open
 * event is tracked and activity callbacks are registered right after startup.
 */
package app.referrer

import android.content.pm.ApplicationInfo
import app.attribution.AdjustLifecycleCallbacks
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.ralvolia.core.R
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<AdjustAttribution>.attributionCoroutine(
    referrerService: AdjustReferrerService,
    deviceId: String,
) {
    val isDebug = referrerService.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    val appToken = referrerService.context.getString(R.string.adjust_app_token)
    val environment = if (isDebug) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
    val config = AdjustConfig(referrerService.context, appToken, environment).apply {
        setLogLevel(if (isDebug) LogLevel.VERBOSE else LogLevel.SUPRESS)
        setDelayStart(1.0)
        setSendInBackground(true)
        setEventBufferingEnabled(true)
        setExternalDeviceId(deviceId)
        // Listener bound to this producer scope: each attribution goes to the flow
        setOnAttributionChangedListener { trySend(it) }
    }
    Adjust.onCreate(config)
    Adjust.trackEvent(AdjustEvent(referrerService.context.getString(R.string.adjust_event_app_open)))
    referrerService.context.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    // Keeps the producer running so later attribution callbacks can still be sent; nothing is
    // undone when it closes.
    awaitClose {}
}
