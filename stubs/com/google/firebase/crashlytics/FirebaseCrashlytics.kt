// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not served:
// only the members the app calls. Reports are logged, nothing is sent.
package com.google.firebase.crashlytics

import timber.log.Timber

class FirebaseCrashlytics internal constructor() {

    fun recordException(throwable: Throwable) {
        Timber.tag("Crashlytics").w(throwable, "non-fatal")
    }

    fun setCustomKey(key: String, value: String) {
        Timber.tag("Crashlytics").d("%s = %s", key, value)
    }

    internal companion object {
        val instance = FirebaseCrashlytics()
    }
}
