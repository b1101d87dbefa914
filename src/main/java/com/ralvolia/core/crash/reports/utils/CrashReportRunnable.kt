package com.ralvolia.core.crash.reports.utils

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/** Reports a non-fatal exception to the crash reporter; run on its own thread. */
class CrashReportRunnable(private val exception: Throwable) : Runnable {
    override fun run() {
        Firebase.crashlytics.recordException(exception)
    }
}
