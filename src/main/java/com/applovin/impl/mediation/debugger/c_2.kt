/*
 * Routes dialog button clicks by the action code fixed at construction: 0 hands off to b_2.e, 1
 * records an exit-ad opt-out and closes the activity, and any other value asks for background
 * location and logs the prompt.
 */
package com.applovin.impl.mediation.debugger

import android.content.DialogInterface
import ads.AdTimestamps
import com.ralvolia.core.analytics.AnalyticsExtensions
import easy.launcher.weather.WeatherMainActivity
import app.exitdialog.ExitAdController
import prefs.PreferencesProvider
import prefs.PrefsWriter
import app.weather.items.LogScreenWithPermissionParams

class c_2(@JvmField val target: Any, @JvmField val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (action) {
            0 -> b_2.e(target as b_2, di, i)
            1 -> {
                val activity = (target as ExitAdController).activity
                val prefs = PreferencesProvider.getInstance(activity)
                // The opt-out flag is stored per activity, since the key ends with whatever
                // AdTimestamps.keyFor returns for that activity.
                val key = "activity_exit_ad_opt_out_${AdTimestamps.keyFor(activity)}"
                PrefsWriter.setFlag(prefs, key)
                di.dismiss()
                // The flag is written before finish, so it is already set when the activity goes
                // away.
                activity.finish()
            }
            else -> {
                val activity = target as WeatherMainActivity
                di.dismiss()
                activity.locationPermissionLauncher.launch(arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"))

                val analytics = AnalyticsExtensions.getAnalytics(activity)
                analytics.logEvent("permission_prompted", LogScreenWithPermissionParams(activity))
            }
        }
    }
}
