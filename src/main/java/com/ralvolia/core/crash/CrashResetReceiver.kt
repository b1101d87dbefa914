/*
 * Resets the restart_count preference, which CrashHandler increments on each crash, to
 * RESET_VALUE, committing synchronously before onReceive returns.
 */
package com.ralvolia.core.crash

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import prefs.prefs
import timber.log.Timber

class CrashResetReceiver : BroadcastReceiver() {

    @SuppressLint("ApplySharedPref")
    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive: resetting crash count")
        context.prefs.setInt(RESET_VALUE, "restart_count", commit = true)
    }

    companion object {
        const val RESET_VALUE = 0
    }

}
