package wallpapers

import android.content.DialogInterface
import com.ralvolia.feature.wallpapers.ui.WallpaperPreviewActivity

/**
 * Restores the action bar hidden when applying a wallpaper started.
 */
internal class PreviewCancelListener(private val activity: WallpaperPreviewActivity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        activity.supportActionBar?.show()
    }
}
