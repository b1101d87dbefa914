package app.intent.flags

import android.content.Intent

/** Starts the target in a new task, clearing whatever that task held. */
fun Intent.addClearTaskFlags(): Intent =
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
