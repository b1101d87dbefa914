/*
 * When invoked, shows the preview's set-wallpaper dialog for its photo, then destroys and clears
 * the activity's app-open ad.
 */
package com.ralvolia.feature.wallpapers.ui

class PendingApplyAction(
    private val activity: WallpaperPreviewActivity
) : () -> Unit {
    override fun invoke() {
        activity.showSetWallpaperDialog(activity.photoUri)
        activity.appOpenAd?.destroy()
        activity.appOpenAd = null
    }
}
