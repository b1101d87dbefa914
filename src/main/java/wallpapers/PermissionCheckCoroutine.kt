package wallpapers

import com.ralvolia.core.analytics.analytics
import com.ralvolia.feature.wallpapers.R
import com.ralvolia.feature.wallpapers.model.Wallpaper
import com.ralvolia.feature.wallpapers.ui.TabbedWallpapersActivity
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun checkWritePermission(activity: TabbedWallpapersActivity, wallpaper: Wallpaper) {
    val requester = activity.storagePermissions.value
    // Suspends until the callback receives the permission result.
    val result = suspendCancellableCoroutine<List<m3.a_2>> { continuation ->
        val callback = o3.b_2(requester, continuation)
        requester.b(callback)
        continuation.invokeOnCancellation(o3.a_2(requester, callback))
        requester.d()
    }

    // Logged once the prompt completes, whatever the outcome.
    activity.analytics.logEvent("write_permission_prompted", emptyMap())

    // Only the first entry decides; an empty result counts as denied.
    if (result.firstOrNull() is m3.a_2.b_2) {
        activity.analytics.logEvent("write_permission_granted", emptyMap())
        activity.selectWallpaper(wallpaper)
    } else {
        activity.analytics.logEvent("write_permission_denied", emptyMap())
        t1.c.j(activity, R.string.toast_permission_required)
    }
}
