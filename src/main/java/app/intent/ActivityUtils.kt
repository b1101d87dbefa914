package app.intent

import android.content.Context
import android.content.Intent
import app.activity2.startActivitySafely

/** The extra that names the screen or source a screen was opened from, for analytics. */
fun Intent.getStartFrom(): String? = getStringExtra("start_from")

/**
 * The intent helpers reached as ActivityUtils.x(...).
 */
object ActivityUtils {

    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent): Result<Unit> = context.startActivitySafely(intent)

    @JvmStatic
    fun getStartFrom(intent: Intent?): String? = intent?.getStartFrom()
}
