/*
 * Turns a share-chooser result broadcast into a share_complete analytics event carrying the chosen
 * app's package and the share type.
 */
package com.ralvolia.core.analytics.util

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.ralvolia.core.analytics.getAnalytics

class ShareCompleteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // API 33 and up use the typed overload; older releases read an untyped Parcelable, and the
        // safe cast gives null for anything else.
        val appClicked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
        }
        val shareType = intent.getStringExtra("share_type")
        val packageClicked = appClicked?.packageName

        // If the package or the share_type extra is missing, no event is logged.
        if (packageClicked != null && shareType != null) {
            context.getAnalytics().apply {
                logEvent("share_complete") {
                    put("destination", packageClicked)
                    put("type", shareType)
                }
            }
        }
    }

}
