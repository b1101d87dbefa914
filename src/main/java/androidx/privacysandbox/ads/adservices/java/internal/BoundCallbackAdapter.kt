/*
 * One two-field holder implements four unrelated callback interfaces, so a single object can be
 * passed wherever any of them is expected. Each callback casts first and second to the types its
 * path needs and forwards them, together with the callback argument, to a static helper. The
 * instance must therefore be built with field types that match the interface it will be used
 * through; otherwise the cast throws ClassCastException only when the callback fires.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.app.Activity
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.preference.Preference
import com.applovin.impl.mediation.debugger.ui.a.d
import com.applovin.impl.sdk.n
import com.applovin.impl.sdk.utils.b_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import easy.launcher.settings.SettingsActivity
import vl.i0_2

class BoundCallbackAdapter(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, b_2.a_2, ListenerSet.Event<AnalyticsListener>, Preference.OnPreferenceClickListener {

    /**
     * The returned value goes back to CallbackToFutureAdapter, which uses it only as a debug label
     * for the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = a(first as i0_2, second, completer)

    override operator fun invoke(listener: AnalyticsListener) = DefaultAnalyticsCollector.u(first as AnalyticsListener.EventTime, second as MediaMetadata, listener)

    override fun onActivityCreated(activity: Activity?) = d.c(first as com.applovin.impl.mediation.debugger.b.a.a_2, second as n, activity as MaxDebuggerAdUnitDetailActivity?)

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Both casts run before anything else, so a wrong field type fails before any clipboard or
        // settings call.
        val fragment = first as SettingsActivity.LauncherSettingsFragment
        val sessionId = second as String
        SettingsActivity.handleSessionId(fragment.a0(), sessionId)
        // Both calls receive the same fragment value and session string, and returning true marks
        // the click as handled.
        SettingsActivity.copyToClipboard(fragment.a0(), "Embrace Session ID", sessionId)
        return true
    }
}
