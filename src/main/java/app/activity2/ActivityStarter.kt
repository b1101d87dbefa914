package app.activity2

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent

/** Starts activities, reporting a failure (no such activity, not allowed) in the result instead of throwing. */
object ActivityStarter {
    @JvmStatic
    @JvmOverloads
    fun startActivity(context: Context, intent: Intent, options: ActivityOptions? = null): Result<Unit> =
        runCatching { context.startActivity(intent, options?.toBundle()) }
}
