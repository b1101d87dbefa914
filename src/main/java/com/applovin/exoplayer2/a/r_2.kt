/*
 * Pairs a stored owner with a value that is an Exception for listener dispatch, or a subscription
 * ID String for a preference click that shares and copies it.
 */
package com.applovin.exoplayer2.a

import androidx.preference.Preference
import easy.launcher.settings.SettingsActivity
import java.io.Serializable

class r_2(
    val fragment: Any?,
    val subscriptionId: Serializable?
) : com.applovin.exoplayer2.l.p_2.a_2<Any?>, Preference.OnPreferenceClickListener {

    override fun invoke(listener: Any?) {
        a_2.y(fragment as b_2.a_2,subscriptionId as Exception,listener as b_2)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val settingsFragment = fragment as SettingsActivity.LauncherSettingsFragment
        // The cast is non-nullable, so a null ID fails here before anything is shared.
        val id = subscriptionId as String
        SettingsActivity.shareText(settingsFragment.requireSettingsActivity(), id)
        SettingsActivity.copyToClipboard(settingsFragment.requireSettingsActivity(), "Push Subscription ID", id)
        return true
    }

}
