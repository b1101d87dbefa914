package app.activity2

import android.content.Context
import android.content.Intent

/**
 * Starts the activity; a failure (no activity for the intent, a missing permission) is returned
 * instead of thrown.
 */
fun Context.startActivitySafely(intent: Intent): Result<Unit> = runCatching { startActivity(intent) }
