// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which is not served:
// only the members the app calls. It keeps the user id and properties in memory and logs them;
// nothing leaves the device. The app id is absent, as before Firebase has answered.
package com.google.firebase.analytics

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import timber.log.Timber

class FirebaseAnalytics internal constructor() {

    private val userProperties = mutableMapOf<String, String?>()
    private var userId: String? = null

    val appInstanceId: Task<String?> get() = Tasks.forResult(null)

    @Deprecated("Firebase names it deprecated as well")
    val firebaseInstanceId: String? get() = null

    fun setUserId(id: String?) {
        userId = id
        Timber.tag("FirebaseAnalytics").d("user id = %s", id)
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
        Timber.tag("FirebaseAnalytics").d("user property %s = %s", name, value)
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}
