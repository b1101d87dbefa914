package extensions

import android.app.Activity
import app.activity2.toSnakeCase

/**
 * The screen's name in analytics and ad requests: the activity's class name without the "Eet"
 * prefix and "Activity" suffix, snake-cased. For example, EetHomeActivity gives home.
 */
fun Activity.screenName(): String =
    javaClass.simpleName.removePrefix("Eet").removeSuffix("Activity").toSnakeCase()
