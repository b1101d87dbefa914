package configupdate

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import timber.log.Timber

/**
 * Registered by RemoteConfigProvider at process start: activates the values of each real-time
 * remote config update as it arrives.
 */
class ConfigUpdateListener : com.google.firebase.remoteconfig.ConfigUpdateListener {
    override fun onUpdate(configUpdate: com.google.firebase.remoteconfig.ConfigUpdate) {
        Timber.d("onUpdate: keys = ${configUpdate.updatedKeys}")
        FirebaseRemoteConfig.getInstance().activate()
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        Timber.e(error, "onError: config update failed")
    }
}
