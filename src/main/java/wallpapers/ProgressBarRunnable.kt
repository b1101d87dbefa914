/*
 * Shows the preview progress bar only while its load request is still the activity's current one,
 * checked by identity.
 */
package wallpapers

import android.view.View
import com.ralvolia.feature.wallpapers.ui.WallpaperPreviewActivity

internal class ProgressBarRunnable(
    private val activity: WallpaperPreviewActivity,
    private val token: WallpaperPreviewActivity.LoadRequest
) : Runnable {
    override fun run() {
        if (activity.loadRequest === token) activity.binding.progressBar.visibility = View.VISIBLE
    }
}
