@file:JvmName("AnalyticsExtensions")

package com.ralvolia.core.analytics

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The parameters of one event, filled in by the caller.
 */
typealias AnalyticsBlock = MutableMap<String, Any?>.() -> Unit

/**
 * Uses the application context so the shared instance never holds an activity.
 */
val Context.analytics: Analytics
    get() {
        return Analytics.get(applicationContext)
    }

val Fragment.analytics: Analytics
    get() {
        // requireActivity throws if the fragment is not attached.
        return Analytics.get(requireActivity().applicationContext)
    }

/* The same accessor in the call forms the code uses. */

@JvmName("contextAnalytics")
fun Context.getAnalytics(): Analytics = analytics

@JvmName("fragmentAnalytics")
fun Fragment.getAnalytics(): Analytics = analytics

@JvmName("analyticsOf")
fun getAnalytics(context: Context): Analytics = context.analytics

fun Context.analytics(): Analytics = analytics

@JvmName("analyticsFor")
fun analytics(context: Context): Analytics = context.analytics

fun Analytics.setUserProperty2(name: String, value: String?) = Analytics.setUserProperty2(this, name, value)
