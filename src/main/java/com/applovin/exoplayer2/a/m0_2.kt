/*
 * Multiplexes one stored target and a kind flag across nine callback interfaces, ranging from
 * player listener dispatch and track selection to task continuations, HTTP event listeners,
 * permission results and preference clicks. Each method casts target to the type its callback
 * needs, so an instance only works through the interfaces that match the object it was built with;
 * a mismatch fails with ClassCastException. Only invoke and onPreferenceClick read the kind flag,
 * and each reads it differently. Activity starts go through the companion helper.
 */
package com.applovin.exoplayer2.a

import about.AboutFragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import com.applovin.sdk.AppLovinSdk
import com.ralvolia.core.R
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.common.Utils
import com.mapbox.bindgen.Expected
import com.mapbox.common.BatteryMonitorObserver
import com.mapbox.common.battery.AndroidBatteryMonitor
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import easy.launcher.settings.SettingsActivity
import utils.ContextUtils
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

class m0_2(
    val target: Any?,
    val kind: Int
): com.applovin.exoplayer2.l.p_2.a_2<Any?>, ListenerSet.Event<Any?>, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    AnalyticsEventLogger, Continuation<Any?, Any?>, Expected.Action<Any?>, Preference.OnPreferenceClickListener,
    ActivityResultCallback<Any?>, EventListener.Factory {

    override fun invoke(param: Any?) {
        // Only kind 0 goes to a_2.h; every other value, including the 6 that onPreferenceClick
        // uses, takes the DefaultAnalyticsCollector.o branch.
        when(kind) {
            0 ->  a_2.h(target as b_2.a_2,param as b_2)
            else -> DefaultAnalyticsCollector.o(target as AnalyticsListener.EventTime,param as AnalyticsListener)
        }
    }
    override fun createAdaptiveTrackSelection(def: ExoTrackSelection.Definition): ExoTrackSelection =
        RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory,def)


    override fun logEvent(name: String, params: Bundle?) {
        AnalyticsDeferredProxy.b(target as AnalyticsDeferredProxy,name,params)
    }
    override fun then(parameter: Task<Any?>): Any? =Utils.d(target as TaskCompletionSource<*>,parameter)
    override fun run(p1: Any?) {
        AndroidBatteryMonitor.Companion.b(target as BatteryMonitorObserver,p1 as Boolean)
    }

    override fun create(call: Call): EventListener = Util.b(target as EventListener,call)


    /**
     * The result is a Boolean: false shows the permission-required toast and true does nothing.
     */
    override fun onActivityResult(result: Any?) {
        val context = target as Context
        if (!(result as Boolean)) {
            ContextUtils.showToast(context, R.string.toast_permission_required)
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // kind 6 treats target as the about fragment and opens a fixed web page. Any other kind,
        // e.g. 0, treats target as the settings fragment and opens the AppLovin mediation
        // debugger. Both branches report the click as handled.
        when(kind) {
            6 -> {
                val aboutFragment = target as AboutFragment
                safeStartActivity(
                    aboutFragment,
                    Intent("android.intent.action.VIEW", Uri.parse("https://apps.example/terms.html"))
                )
                return true
            }
            else -> {
                val fragment: Fragment = target as SettingsActivity.LauncherSettingsFragment
                AppLovinSdk.getInstance(fragment.requireActivity()).showMediationDebugger()
                return true
            }
        }
    }

    companion object {
        /**
         * Logs the call, skips a null intent, and passes the intent to
         * BrandSafetyUtils.detectAdClick before Fragment.startActivity. An activity-not-found
         * error thrown by the start is not caught here.
         */
        @JvmStatic
        fun safeStartActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            fragment.startActivity(intent)
        }
    }
}
