/*
 * Default uncaught-exception handler that records a crash and relaunches the app. For each
 * uncaught throwable it saves the message and increments a restart counter in prefs. It reports to
 * Crashlytics, starts a CrashReportRunnable thread and logs a caught_exception event. Finally it
 * opens the app's launcher activity in a fresh task and kills its own process.
 */
package com.ralvolia.core.crash

import android.content.Context
import android.content.Intent
import android.os.Process
import com.ralvolia.core.analytics.getAnalytics
import com.ralvolia.core.crash.reports.utils.CrashReportRunnable
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.safedk.android.utils.Logger
import logging.Logger2.logError
import prefs.prefs
import timber.log.Timber

class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler {
    init {
        Timber.d("init: context = ${context.javaClass}")
    }

    override fun uncaughtException(thread: Thread, e: Throwable) {
        with(context) {
            // commit writes synchronously, so the message is stored before the process is killed
            // below.
            prefs.editor.putString("last_message", e.message.orEmpty()).commit()

            // Counts crashes across restarts; CrashResetReceiver sets it back to 0.
            val restartCount = prefs.sharedPreferences.getInt("restart_count", 0) + 1
            prefs.setInt(restartCount, "restart_count", commit = true)

            Timber.d("uncaughtException: ${e.message}, restartCount = $restartCount")

            with(CrashReporter.get(this)) {
                Firebase.crashlytics.recordException(e)
            }
            Thread(CrashReportRunnable(e)).start()
            // Analytics errors are caught and logged, so the restart below still happens.
            try {
                getAnalytics().apply {
                    logEvent("caught_exception") {
                        // Walks to the root cause; its message, or an empty string, becomes
                        // error_message.
                        var finalEx: Throwable? = e
                        while (finalEx?.cause != null) {
                            finalEx = finalEx.cause
                        }

                        put("error_message", finalEx?.message.orEmpty())

                        finalEx = e
                        while (finalEx?.cause != null) {
                            finalEx = finalEx.cause
                        }
                        var className: String = ""
                        if (finalEx?.stackTrace != null && finalEx.stackTrace.isNotEmpty()) {
                            val firstStackTrace = finalEx!!.stackTrace!![0]
                            className = firstStackTrace.className.substringAfterLast('.', firstStackTrace.className) + ":" + firstStackTrace.methodName + ":" + firstStackTrace.lineNumber
                        } else {
                            // With no stack trace, the throwable's full class name is used.
                            className = finalEx?.javaClass?.name.orEmpty()
                        }
                        put("class_name", className)
                    }
                }
            } catch (e: Throwable) {
                logError(e)
            }
            Timber.d("uncaughtException: attempting to restart application")

            // Launcher intent for this package with NEW_TASK and CLEAR_TASK, so the relaunched app
            // starts in a fresh task that is kept out of recents.
            Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(packageName)
                .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                ).let {
                    safedkStartActivity(this, it)
                }
            Process.killProcess(Process.myPid())
        }
    }

    companion object CrashHandlerCompanion {
        // startActivity routed through SafeDK's logging hook
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            // The log line is written even when the intent is null and nothing is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }
    }
}
