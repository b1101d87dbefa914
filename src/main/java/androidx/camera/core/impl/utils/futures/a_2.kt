/*
 * Packs many single-method callback interfaces into one class that holds a captured target b and a
 * selector a. Each interface method casts b to the type it expects and forwards to one helper, so
 * an instance must be built with the b that matches the interface it is used as, or the cast
 * throws ClassCastException. Only onActivityResult reads a, choosing between a scanner result
 * screen (8), a weather screen (10) and, for any other value, a permissions fragment. The
 * companion holds the start-activity wrapper that onPreferenceClick uses.
 */
package androidx.camera.core.impl.utils.futures

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Display

import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPlaceholderRule
import androidx.window.extensions.core.util.function.Predicate

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.applovin.exoplayer2.listeners.b_2
import com.applovin.exoplayer2.l.p_2
import com.applovin.exoplayer2.m.m
import com.ralvolia.core.analytics.AnalyticsExtensions
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.safedk.android.utils.Logger

import easy.launcher.allapps.hiddenapps.HiddenAppsActivity
import easy.launcher.qrscanner.R
import easy.launcher.qrscanner.ScannerResultActivity
import easy.launcher.settings.SettingsActivity
import easy.launcher.weather.WeatherMainActivity
import easy.launcher.welcome.AppPermissionsFragment

import attribution.AttributionCallbacks
import channels.EventProducer

import utils.ContextUtils

import concurrent.ObservableFuture

/** Shared callback object; [a] selects the behaviour of [onActivityResult], [b] is the captured target. */
class a_2(@JvmField val b: Any?, @JvmField val a: Int) :
    CallbackToFutureAdapter.Resolver<Any?>,
    DoubleFunction,
    Predicate<Any?>,
    p_2.a_2<Any?>,
    m.b_2.a_2,
    OnAttributionChangedListener,
    ImageRequest.Callback,
    SynchronizationGuard.CriticalSection<Any?>,
    ActivityResultCallback<Any?>,
    Preference.OnPreferenceClickListener {
    /**
     * Casts b to ObservableFuture and hands it, with the completer, to Futures.a; whatever that
     * call returns is returned to the adapter unchanged.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = Futures.a(b as ObservableFuture, completer)
    override fun onPreferenceClick(preference: Preference): Boolean {
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // click on a detached fragment fails here instead of starting anything.
        val activity: FragmentActivity = (b as SettingsActivity.LauncherSettingsFragment).requireActivity()
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, Intent(activity, HiddenAppsActivity::class.java))
        // Returning true marks the click as handled.
        return true
    }
    override fun invoke(o: Any?) = com.applovin.exoplayer2.a.a_2.Q(b as b_2.a_2, o as b_2)
    override fun onDefaultDisplayChanged(display: Display) = m.a(b as m, display)
    override fun invoke(value: Double): Double = Rgb.m(b as TransferParameters, value)
    /**
     * Runs as the guard's critical section, and the loaded metrics become the section's result.
     */
    override fun execute(): Any? = (b as ClientHealthMetricsStore).loadClientMetrics()
    override fun test(activity: Any?): Boolean = EmbeddingAdapter.i(b as SplitPlaceholderRule, activity as Activity)

    /**
     * The expected shape of result depends on a: a Boolean for 8 and a Map of permission to
     * Boolean otherwise; any other shape throws ClassCastException at the cast.
     */
    override fun onActivityResult(result: Any?) {
        val granted = "permission_granted"
        if (a == 8) {
            val activity = b as ScannerResultActivity
            // Only a true result saves and shares; false shows a toast and saves nothing.
            if (result as Boolean) activity.saveAndShare() else ContextUtils.toast(activity, R.string.toast_permission_required)
            return
        }
        if (a == 10) {
            val activity = b as WeatherMainActivity
            // An empty map or any false entry logs "permission_denied"; otherwise
            // "permission_granted" is logged.
            AnalyticsExtensions.getAnalytics(activity).logEventWithBlock(if ((result as Map<*, *>).let { it.isEmpty() || it.containsValue(false) }) "permission_denied" else granted, easy.launcher.weather.BackgroundLocationLogEvent())
            // The early return keeps the fragment branch below from running for the weather
            // screen.
            return
        }
        // Any a other than 8 or 10 lands here, so b must be an AppPermissionsFragment.
        val fragment = b as AppPermissionsFragment
        // Logs one event per requested permission with its outcome.
        for ((key, value) in result as Map<*, *>) {
            val permission = key as String
            // Example: a two-entry map with one true and one false value logs one granted event
            // and one denied event, each tagged with its own permission name.
            val isGranted = value as Boolean
            AnalyticsExtensions.getFragmentAnalytics(fragment).logEventWithBlock(if (isGranted) "permission_granted" else "permission_denied", AppPermissionsFragment.PermissionLogEvent(permission))
        }
        // The flag is set and updateState is called even when the map is empty or every permission
        // was denied.
        fragment.permissionsRequested = true
        fragment.updateState()
    }

    override fun onAttributionChanged(attribution: AdjustAttribution?) = AttributionCallbacks.onAttributionChanged(b as EventProducer, attribution)
    override fun onCompleted(response: ImageResponse) = ProfilePictureView.a(b as ProfilePictureView, response)

    companion object {
        /** Logs the call, then starts the activity unless the intent is null. */
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // Exceptions thrown by startActivity are not caught here and reach the caller.
            context.startActivity(intent)
        }
    }
}
