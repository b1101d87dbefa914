/*
 * A popup entry that opens the wallpaper chooser. Its label and icon come from the launcher's
 * resources at creation, and the click goes on through the ActivityStarter view of the second
 * launcher argument.
 */
package app.popupitems

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.actions.ActivityStarter
import app.popup.SuggestionPopup
import easy.launcher.Launcher
import easy.launcher.cpa.R

class WallpaperItem(
    launcher: Launcher,
    callbacks: Launcher
) : SuggestionPopup.PopupItem() {
    private val callbacks: ActivityStarter = callbacks
    private val label: String = launcher.getString(R.string.wallpapers)
    private val icon: Drawable? =
        ContextCompat.getDrawable(launcher, R.drawable.ic_baseline_wallpaper_24)

    override fun getIcon(): Drawable? {
        return icon
    }

    override fun getTitle(): String {
        return label
    }

    override fun invoke(v: View) {
        callbacks.onStartWallpapersChooserActivity(v)
    }
}
