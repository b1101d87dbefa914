// Stand-in for Firebase Remote Config's real-time update listener (com.google.firebase:firebase-config),
// which is not served: the listener, the update it is handed, its error and its registration.
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

abstract class ConfigUpdate {
    abstract val updatedKeys: Set<String>
}

open class FirebaseRemoteConfigException(message: String) : Exception(message)

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}
