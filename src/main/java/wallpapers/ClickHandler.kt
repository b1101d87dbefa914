/*
 * Dispatches a click to one of three actions picked by type: applying the previewed wallpaper,
 * appending the digit 3 to a keypad field, or running a memory clean. Each branch casts target to
 * its own class, so target and type must match or the cast throws.
 */
package wallpapers

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.NumericKeypadBinding
import com.ralvolia.feature.wallpapers.ui.WallpaperPreviewActivity
import easy.launcher.cleaner.DeviceCleanerActivity
import kotlinx.coroutines.launch

internal class ClickHandler(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            TYPE_APPLY_WALLPAPER -> {
                val targetActivity = target as WallpaperPreviewActivity
                targetActivity.supportActionBar?.hide()
                val ad = targetActivity.appOpenAd
                // With a ready ad, the apply is kept as a pending action and the ad is shown;
                // otherwise the dialog opens now and the ad is dropped.
                if (ad != null && ad.isReady) {
                    targetActivity.pendingApply = WallpaperPreviewActivity.PendingApplyAction(targetActivity)
                    targetActivity.appOpenAd!!.showAd()
                } else {
                    targetActivity.showSetWallpaperDialog(targetActivity.photoUri)
                    targetActivity.appOpenAd?.destroy()
                    targetActivity.appOpenAd = null
                }
            }
            TYPE_KEYPAD_3 -> (target as NumericKeypadBinding).inputField.append("3")
            else -> {
                val targetActivity = target as DeviceCleanerActivity
                targetActivity.lifecycleScope.launch {
                    targetActivity.cleanMemory()
                }
            }
        }
    }

    companion object {
        private const val TYPE_APPLY_WALLPAPER = 0
        private const val TYPE_KEYPAD_3 = 1
    }
}
