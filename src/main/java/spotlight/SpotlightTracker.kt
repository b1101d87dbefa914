package spotlight

import android.content.Context

/**
 * Which first-run tours the user has finished: one flag per tour ("launcher", "all_apps") in the
 * "spotlight" preferences.
 */
object SpotlightTracker {
    @JvmStatic
    fun markCompleted(context: Context, tour: String) {
        context.getSharedPreferences("spotlight", Context.MODE_PRIVATE).edit().putBoolean(tour, true).apply()
    }
}
