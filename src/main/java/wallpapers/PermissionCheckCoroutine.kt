/*
 * Turns the callback-based permission request into a suspend call, then uses it to ask for storage
 * permission before selecting a wallpaper. The listener removes itself once results arrive or the
 * coroutine is cancelled, so none stays attached to the request. Only the first status decides:
 * granted selects the wallpaper, anything else, an empty list included, shows a toast, with an
 * analytics event logged at each step.
 */
package wallpapers

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import com.ralvolia.core.analytics.analytics
import com.ralvolia.feature.wallpapers.R
import com.ralvolia.feature.wallpapers.model.Wallpaper
import com.ralvolia.feature.wallpapers.ui.TabbedWallpapersActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import utils.showToast

/**
 * Sends the request and suspends until the listener receives the permission result.
 */
internal suspend fun PermissionRequest.sendAndAwait(): List<PermissionStatus> =
    suspendCancellableCoroutine { continuation ->
        val callback = object : PermissionRequest.Listener {
            override fun onPermissionsResult(result: List<PermissionStatus>) {
                removeListener(this)
                continuation.resume(result)
            }
        }
        addListener(callback)
        continuation.invokeOnCancellation { removeListener(callback) }
        // Sending comes after registration so a result delivered at once is not missed.
        send()
    }

internal suspend fun checkWritePermission(activity: TabbedWallpapersActivity, wallpaper: Wallpaper) {
    val requester = activity.storagePermissions
    val result = requester.sendAndAwait()

    activity.analytics.logEvent("write_permission_prompted", emptyMap())

    if (result.firstOrNull() is PermissionStatus.Granted) {
        activity.analytics.logEvent("write_permission_granted", emptyMap())
        activity.selectWallpaper(wallpaper)
    } else {
        activity.analytics.logEvent("write_permission_denied", emptyMap())
        activity.showToast(R.string.toast_permission_required)
    }
}
