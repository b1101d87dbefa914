/*
 * Serves listener dispatch and a settings preference that lets the user change the keyboard.
 * Depending on useImePicker, the click opens either the system input method settings screen or the
 * input method picker, and both branches flag the settings activity for a fragment refresh.
 */
package com.applovin.exoplayer2.a

import android.content.Context
import android.content.Intent
import androidx.preference.Preference
import app.activity2.ActivityStarter
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import easy.launcher.settings.SettingsActivity
import ime.InputMethodHandler

class v_2 : com.applovin.exoplayer2.l.p_2.a_2<Any?>, Preference.OnPreferenceClickListener {
    val fragment: Any?
    val useImePicker: Boolean

    /**
     * The event-time constructor stores its owner in fragment, so only instances built with the
     * settings fragment can handle clicks.
     */
    constructor(eventTime: b_2.a_2?, useImePicker: Boolean) {
        fragment = eventTime
        this.useImePicker = useImePicker
    }

    constructor(fragment: SettingsActivity.LauncherSettingsFragment?, useImePicker: Boolean) {
        this.useImePicker = useImePicker
        this.fragment = fragment
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val b = fragment as SettingsActivity.LauncherSettingsFragment
        if (!useImePicker) {
            val activity = b.requireSettingsActivity()
            safeStartActivity(
                activity,
                Intent("android.settings.INPUT_METHOD_SETTINGS").addCategory("android.intent.category.DEFAULT")
            )
            // Reading inputMethodLazy.value creates the handler on first use, and message 0 is
            // queued 200 ms after the settings screen is started.
            val handler = activity.inputMethodLazy.value as InputMethodHandler
            handler.sendMessageDelayed(handler.obtainMessage(0), 200L)
            activity.needsFragmentRefresh = true
        } else {
            val activity = b.requireSettingsActivity()
            ActivityStarter.getInputMethodManager(activity).showInputMethodPicker()
            // The refresh flag is set unconditionally, even if the user dismisses the picker
            // without making a change.
            activity.needsFragmentRefresh = true
        }
        return true
    }

    override fun invoke(listener: Any?) {
        a_2.Z(fragment as b_2.a_2,useImePicker,listener as b_2)
    }

    companion object {
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "com.applovin")
            context.startActivity(intent)
        }
    }

}
