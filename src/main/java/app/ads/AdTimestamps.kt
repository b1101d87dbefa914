package app.ads

import android.app.Activity
import app.activity2.toSnakeCase

object AdTimestamps {
    /** The screen name of an activity: its class name without "Eet" and "Activity", snake-cased. */
    @JvmStatic
    fun screenName(activity: Activity): String =
        activity::class.java.simpleName.removePrefix("Eet").removeSuffix("Activity").toSnakeCase()
}
