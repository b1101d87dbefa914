/*
 * Wraps the Embrace SDK so that each log, breadcrumb and moment call is forwarded to Embrace only
 * once it has started, and otherwise becomes a local log line. init starts Embrace only in
 * non-debuggable builds, and only when a per-day session counter kept in preferences allows it.
 * After starting, it passes the analytics user id to Embrace and records the session id and a
 * start event in analytics.
 */
package com.ralvolia.lib.embrace

import android.content.Context
import android.text.format.DateUtils
import androidx.annotation.Keep
import com.ralvolia.core.analytics.analytics
import com.ralvolia.core.analytics.setUserProperty2
import io.embrace.android.embracesdk.Embrace
import logging.Logger2
import prefs.PreferencesProvider
import utils.isDebuggable

@Keep
object EmbraceUtils {

    // Only the first two sessions of a day are monitored.
    private fun shouldMonitorSession(context: Context): Boolean {
        val start   = PreferencesProvider.getInstance(context).getLong("embrace_session_start")

        // When the stored start time is not today, a new day begins: the start time is reset to
        // now and the count to 1.
        if (!DateUtils.isToday(start)) {
            Logger2.info("shouldMonitorSession: starting first session")
            PreferencesProvider.getInstance(context).putLong("embrace_session_start", System.currentTimeMillis())
            PreferencesProvider.getInstance(context).setInt(1, "embrace_session_count", false)
            return true
        } else {
            val preferences = PreferencesProvider.getInstance(context)
            // Example: the second call on the same day reads 1, stores 2 and returns true. The
            // third reads 2, stores 3 and returns false.
            val sessionCount = preferences.sharedPreferences.getInt("embrace_session_count", 0) + 1
            preferences.setInt(sessionCount, "embrace_session_count", true)
            if (sessionCount <= 2) {
                Logger2.info("shouldMonitorSession: starting new session")
                return true
            }
        }

        return false
    }

    fun addBreadcrumb(crumb: String) {
        // The isStarted check keeps these calls usable in sessions where init skipped starting
        // Embrace.
        if (Embrace.getInstance().isStarted) {
            Embrace.getInstance().addBreadcrumb(crumb)
        } else {
            Logger2.info("adding breadcrumb: $crumb")
        }
    }

    fun logInfo(message: String) {
        if (Embrace.getInstance().isStarted) {
            Embrace.getInstance().logInfo(message)
        } else {
            Logger2.info("logging info: $message")
        }
    }

    fun logWarning(message: String) {
        if (Embrace.getInstance().isStarted) {
            Embrace.getInstance().logWarning(message)
        } else {
            Logger2.info("logging warning: $message")
        }
    }

    fun logError(message: String) {
        if (Embrace.getInstance().isStarted) {
            Embrace.getInstance().logError(message)
        } else {
            Logger2.info("logging error: $message")
        }
    }

    fun startMoment(name: String, identifier: String? = null, properties: Map<String, Any>? = null) {
        if (Embrace.getInstance().isStarted) {
            Embrace.getInstance().startMoment(name, identifier, properties)
        } else {
            Logger2.info("starting moment: $name")
        }
    }

    fun endMoment(name: String, identifier: String? = null, properties: Map<String, Any>? = null) {
        if (Embrace.getInstance().isStarted) {
            Embrace.getInstance().endMoment(name, identifier, properties)
        } else {
            Logger2.info("ending moment: $name")
        }
    }

    /**
     * Yields null whenever Embrace has not started, such as in debuggable builds or in sessions
     * past the daily limit.
     */
    fun getSessionId(): String? {
        return Embrace.getInstance().takeIf { it.isStarted }?.currentSessionId
    }

    fun init(context: Context) {
        // The && short-circuits, so debuggable builds never touch the session counter, and the
        // isDebuggable argument passed to start is always false inside this branch.
        if (!context.isDebuggable && shouldMonitorSession(context)) {
            Embrace.getInstance().start(context, context.isDebuggable, Embrace.AppFramework.NATIVE)
            val userId  = context.analytics.getString("user_id", null)
            if (userId != null) {
                Embrace.getInstance().setUserIdentifier(userId)
            }
            context.analytics.setUserProperty2("embrace_session_id", getSessionId())
            context.analytics.logEvent("embrace_session_start", emptyMap())
        }
    }
}
