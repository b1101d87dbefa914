/*
 * Reads the Play install referrer once setup finishes and completes the given deferred with a
 * string map. On OK the map starts with install_version, falling back to the app's version name,
 * then adds the referrer's key=value pairs; every other response, and a disconnect before any
 * result, completes it empty.
 */
package app.referrer

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.CompletableDeferred
import utils.ContextUtils

class ReferrerStateListener(
    private val referrerService: ReferrerClientWrapper,
    private val continuation: CompletableDeferred<Map<String, String>>,
) : InstallReferrerStateListener {

    @Suppress("LongLine")
    override fun onInstallReferrerSetupFinished(@InstallReferrerClient.InstallReferrerResponse responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                val response = referrerService.client.installReferrer
                val params = LinkedHashMap<String, String>()
                val installVersion = response.installVersion
                if (installVersion == null) {
                    params["install_version"] = ContextUtils.versionName(referrerService.context).orEmpty()
                } else {
                    params["install_version"] = installVersion
                }
                // For "a=1&b" this yields a to 1 and b to an empty string; a later duplicate key
                // overwrites an earlier one, and from "a=1=2" only "1" is kept.
                response.installReferrer?.split('&')?.map { it.split('=') }?.map { it[0] to it.getOrElse(1) { "" } }?.forEach { (key, value) -> params[key] = value }
                continuation.complete(params)
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                continuation.complete(emptyMap())
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                continuation.complete(emptyMap())
            }

            else -> continuation.complete(emptyMap())
        }

        // Ends the connection after every response, failures included.
        referrerService.client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
        if (!continuation.isCompleted) {
            continuation.complete(emptyMap())
        }
    }
}
