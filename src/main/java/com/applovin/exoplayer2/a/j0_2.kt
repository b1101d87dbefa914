/*
 * Serves three callbacks from one kind flag and two stored values. Listener dispatch picks its
 * target by kind, the platform-service completion forwards a token-login request with the returned
 * bundle, and a preference click shares and copies an advertising ID.
 */
package com.applovin.exoplayer2.a

import android.os.Bundle
import androidx.preference.Preference
import com.applovin.exoplayer2.am_2
import com.facebook.internal.PlatformServiceClient
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import easy.launcher.settings.SettingsActivity

class j0_2(
    val kind: Int,
    val fragment: Any?,
    val value: Any?
) : com.applovin.exoplayer2.l.p_2.a_2<Any?>, PlatformServiceClient.CompletedListener,
    Preference.OnPreferenceClickListener {


    override fun invoke(listener: Any?){
        // kind 0 expects value to be a com.applovin.exoplayer2.c.e, while any other kind expects
        // an am_2.
        when (kind) {
            0 -> a_2.H(fragment as b_2.a_2,value as com.applovin.exoplayer2.c.e,listener as b_2)
            else -> {
               a_2.k(fragment as b_2.a_2,value as am_2,listener as b_2)
            }
        }
    }

    /**
     * The bundle may be null and is passed on as it is.
     */
    override fun completed(bundle: Bundle?) {
        GetTokenLoginMethodHandler.a(
            fragment as GetTokenLoginMethodHandler, value as LoginClient.Request, bundle
        )
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val settingsFragment = fragment as SettingsActivity.LauncherSettingsFragment
        val advertisingId = value as String?
        SettingsActivity.shareText(settingsFragment.requireSettingsActivity(), advertisingId)
        SettingsActivity.copyToClipboard(settingsFragment.requireSettingsActivity(), "Advertising ID", advertisingId)
        return true
    }
}
