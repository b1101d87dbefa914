/*
 * Wraps Firebase Analytics and Crashlytics in an Analytics object obtained through the companion's
 * get, with from passing the application context. Construction launches a background coroutine on
 * the process lifecycle scope that settles a user id, a first-seen date class, the advertising id
 * and device flags, and pushes them as user properties. getString reads stored values back, and
 * setUserProperty2 saves each property locally before sending it, so later launches reuse earlier
 * values. Event names and parameters are cut to length before reaching the shared EventLogger.
 */
package com.ralvolia.core.analytics

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import utils.isDebuggable
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import events.EventLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import com.scottyab.rootbeer.RootBeer
import app.util.SynchronizedLazy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class Analytics(private val context: Context) {

    companion object : SynchronizedLazy<Analytics, Context>(::Analytics) {

        fun from(context: Context): Analytics = get(context.applicationContext)

        fun reportException(e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }

        /**
         * A name longer than 24 characters differs from its truncation, so it is neither stored
         * nor sent; debuggable builds throw instead. For example "is_rooted_device" has 16
         * characters and passes.
         */
        fun setUserProperty2(analytics: Analytics, name: String, value: String?) {
            val fixedName = fixedKey(name, 24)
            if (name == fixedName) {
                // The value is stored locally as well as sent, so getString can return it on
                // later launches.
                analytics.preferences.edit().putString(name, value).apply()
                Firebase.analytics.setUserProperty(name, value)
            } else if (analytics.context.isDebuggable) {
                throw IllegalArgumentException("User Property name length exceeds 24 characters")
            }
        }

        private fun fixedKey(value: String, keyLength: Int): String {
            return value.take(keyLength)
        }

        // Keys are cut to 40 characters, string values to 100; null values become empty strings
        private fun sanitizeParams(params: Map<String, Any?>): Map<String, Any> {
            // A 45-character key keeps its first 40 characters; two keys sharing those 40 collapse
            // into one entry.
            return params.mapKeys { (key, _) -> fixedKey(key, 40) }
                .mapValues { (_, value) ->
                    when (value) {
                        null -> ""
                        is String -> fixedKey(value, 100)
                        else -> value
                    }
                }
        }

        fun logEvent(eventName: String, params: Map<String, Any?>) {
            eventLogger.log(fixedKey(eventName, 40), sanitizeParams(params))
        }

        private val eventLogger = EventLogger()
    }


    val preferences: SharedPreferences = context.getSharedPreferences(
        "${context.packageName}.analytics",
        Context.MODE_PRIVATE
    )
    private val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The default preferences win over the analytics file, and value is returned only when neither
     * holds the name.
     */
    fun getString(name: String, value: String? = null) =
        defaultPrefs.getString(name, null) ?: preferences.getString(
            name,
            value
        )

    /**
     * Any failure, including a failed task, is sent to Crashlytics and yields null.
     */
    suspend fun fetchAppInstanceId() = try {
        Firebase.analytics.appInstanceId.await()
    } catch (e: Throwable) {
        reportException(e)
        null
    }


    init {
        val scope = ProcessLifecycleOwner.get().lifecycleScope
        scope.launch(Dispatchers.IO) {
            // A stored id wins, then the Firebase instance id, then a random UUID; writing it to
            // both stores lets the next launch find it first.
            val userId = getString("user_id")
                ?: runCatching {
                    Firebase.analytics.firebaseInstanceId
                }.getOrNull()
                ?: UUID.randomUUID().toString()
            preferences.edit().putString("user_id", userId).apply()
            defaultPrefs.edit().putString("user_id", userId).apply()
            Firebase.analytics.setUserId(userId)

            var userClass = getString("user_class")
            // The fallback date counts as unset, so a later launch replaces it with the current
            // local date.
            if (userClass.isNullOrEmpty() || userClass == "19700101") {
                userClass = null
            }
            if (userClass == null) {
                userClass = runCatching {
                    // userClass is a date in local time in yyyyMMdd format
                    val formatter = SimpleDateFormat("yyyyMMdd", Locale.US)
                    formatter.format(Date())
                }.getOrNull() ?: "19700101"
            }
            setUserProperty2(this@Analytics, "user_class", userClass)

            var aid = getString("advertising_id")
            if (aid.isNullOrEmpty() || aid == "00000000-0000-0000-0000-000000000000") {
                aid = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull()
            }
            setUserProperty2(this@Analytics, "advertising_id", aid)

            // A lookup failure counts as not limited; the property name has 22 characters, within
            // the 24 limit.
            val isLimitedAdTracking = runCatching {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                info.isLimitAdTrackingEnabled
            }.getOrDefault(false)
            setUserProperty2(
                this@Analytics,
                "is_limited_ad_tracking",
                isLimitedAdTracking.toString()
            )

            val isRooted = runCatching {
                RootBeer(context).isRooted
            }.getOrDefault(false)

            setUserProperty2(
                this@Analytics,
                "is_rooted_device",
                isRooted.toString()
            )
        }
    }

    /**
     * Inside the class this call resolves to the instance logEvent, not the companion's, so the
     * name is checked rather than truncated.
     */
    fun logEventWithBlock(eventName: String, block: AnalyticsBlock): Unit {
        val params = mutableMapOf<String, Any?>()
        block(params)
        logEvent(eventName, params)
    }

    fun logEvent(eventName: String, block: AnalyticsBlock) = logEventWithBlock(eventName, block)

    fun reportException(e: Throwable) = Analytics.reportException(e)

    /**
     * Ads are left out for a premium user: the premium state is kept as the user property
     * "is_premium".
     */
    fun isAdFree(): Boolean = getString("is_premium") == "true"

    fun isTestLabDevice(): Boolean {
        val string = runCatching {
            Settings.System.getString(
                context.contentResolver,
                "firebase.test.lab"
            )
        }.getOrNull()
        // Only the exact string "true" counts; a missing setting or a failed read gives false.
        return "true" == string
    }

    fun logEvent(eventName: String, params: Map<String, Any?>) {
        // In non-debuggable builds a long name is passed on unchanged, while parameters are still
        // sanitized.
        if (eventName.length > 40 && context.isDebuggable) throw IllegalArgumentException("Event name length exceeds 40 characters")
        eventLogger.log(eventName, sanitizeParams(params))
    }
}
