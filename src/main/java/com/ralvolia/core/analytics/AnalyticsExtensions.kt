package com.ralvolia.core.analytics

import android.content.Context
import androidx.fragment.app.Fragment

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
