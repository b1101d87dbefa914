/*
 * Provides an abstract hook that subclasses fill with default remote-config values and a success
 * callback, plus static helpers that all open one app-private SharedPreferences file named
 * "RemoteConfig", so that writers and change listeners use the same store.
 */
package com.ralvolia.config

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import androidx.annotation.Keep
import configupdate.ConfigUpdate

@Keep
abstract class RemoteConfigExtension(val context: Context) {

    /**
     * Called when the remote config is updated successfully
     */
    abstract fun onSuccess(update: ConfigUpdate)

    /**
     * Called to get the default values for the remote config
     */
    abstract val defaultValues: Map<String, Any>

    companion object {
        private const val REMOTE_CONFIG_PREFS_NAME = "RemoteConfig"

        @JvmStatic
        fun getRemoteConfigPrefs(context: Context): SharedPreferences {
            return context.getSharedPreferences(REMOTE_CONFIG_PREFS_NAME, Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun register(context: Context, listener: OnSharedPreferenceChangeListener?) {
            // Android holds these listeners only weakly, so the caller must keep its own strong
            // reference, and unregister needs that same instance to detach it.
            getRemoteConfigPrefs(context).registerOnSharedPreferenceChangeListener(listener)
        }

        @JvmStatic
        fun unregister(context: Context, listener: OnSharedPreferenceChangeListener?) {
            getRemoteConfigPrefs(context).unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
