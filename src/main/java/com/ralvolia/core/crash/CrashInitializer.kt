/*
 * Startup hook that stores the application context and installs CrashHandler as the process-wide
 * default handler. Through the reporter from CrashReporter.get, it tags crash reports with the
 * device's locales, navigation, orientation and UI mode. It runs after ProcessLifecycleInitializer
 * and returns that reporter as its result.
 */
package com.ralvolia.core.crash

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer
import appcontext.AppContextHolder
import logging.Logger2.logError

@Keep
class CrashInitializer : Initializer<CrashReporter> {
    override fun create(context: Context): CrashReporter {
        AppContextHolder.context = context
        // The type check stops a second CrashHandler from replacing one already installed.
        if (Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(context))
        }
        return CrashReporter.get(context).apply {
            // A failure while reading the configuration is logged, and the reporter is still
            // returned.
            try {
                context.resources.configuration.apply {
                    setCustomKey("locales", locales.toLanguageTags())
                    setCustomKey("navigation", navigation.toString())
                    setCustomKey("orientation", orientation.toString())
                    setCustomKey("uiMode", uiMode.toString())
                }
            } catch (e: Throwable) {
                logError(e)
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(ProcessLifecycleInitializer::class.java)
}
