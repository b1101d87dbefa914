/*
 * Holds two values that act either as player-event arguments for listener dispatch, or as a
 * settings fragment and a user ID for a preference click that shares the ID and copies it.
 */
package com.applovin.exoplayer2.a

import androidx.preference.Preference
import com.applovin.exoplayer2.an_2
import com.applovin.exoplayer2.l.m
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import easy.launcher.settings.SettingsActivity

class i0_2(
    val fragment: Any?,
    val userId: Any?
): com.applovin.exoplayer2.l.p_2.b_2<Any?>, ListenerSet.Event<Any?>, Preference.OnPreferenceClickListener {
    override fun invoke(listener: Any?) {
        DefaultAnalyticsCollector.P(fragment as AnalyticsListener.EventTime,userId as Player.Commands,listener as AnalyticsListener)
    }

    /**
     * Forwards the stored pair plus both call arguments to a_2.N; sel passes through unchanged.
     */
    override fun invoke(playable: Any?, sel: m) {
        a_2.N(fragment as a_2,userId as an_2,playable as b_2,sel)
    }
    override fun onPreferenceClick(preference: Preference): Boolean {
        val settingsFragment = fragment as SettingsActivity.LauncherSettingsFragment
        val id = userId as String?
        SettingsActivity.shareText(settingsFragment.requireSettingsActivity(), id)
        SettingsActivity.copyToClipboard(settingsFragment.requireSettingsActivity(), "User ID", id)
        // Returning true marks the click as handled once the ID has gone to shareText and to the
        // clipboard under the User ID label.
        return true
    }
}
