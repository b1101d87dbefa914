package appcontext

import android.content.Context

/**
 * The application context, set by CrashInitializer at process start.
 */
object AppContextHolder {
    var context: Context? = null
}
