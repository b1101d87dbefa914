/*
 * Forwards custom keys to Firebase Crashlytics, which attaches them to later crash reports;
 * callers get instances through get on the SynchronizedLazy companion.
 */
package com.ralvolia.core.crash

import android.content.Context
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.util.SynchronizedLazy

class CrashReporter(context: Context) {
    fun setCustomKey(key: String, value: String) {
        with(Firebase.crashlytics) {
            setCustomKey(key, value)
        }
    }

    companion object : SynchronizedLazy<CrashReporter, Context>(::CrashReporter)
}
