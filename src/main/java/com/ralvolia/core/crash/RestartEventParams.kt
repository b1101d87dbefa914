/*
 * Function object that fills an event's parameter map with the last crash message saved by
 * CrashHandler, or empty if there is none, and the given start count as text.
 */
package com.ralvolia.core.crash

import android.app.Application
import prefs.prefs

class RestartEventParams(
    private val application: Application,
    private val startCount: Int
) : (MutableMap<String, String>) -> Unit {

    override fun invoke(params: MutableMap<String, String>) {
        with(params) {
            put("error_message", application.prefs.getString("last_message", null).orEmpty())
            put("start_count", startCount.toString())
        }
    }

}
