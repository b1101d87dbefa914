package util

import android.content.Context
import prefs.prefs

/** True once the welcome wizard has been finished or skipped ("welcome.completed", as OSPushInitializer reads it). */
var Context.isWelcomeCompleted: Boolean
    get() = prefs.getBoolean("welcome.completed", false)
    set(value) = prefs.putBoolean("welcome.completed", value)
