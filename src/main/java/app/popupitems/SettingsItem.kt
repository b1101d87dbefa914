/*
 * A popup entry that opens the launcher settings. Its label and icon come from the launcher's
 * resources in init, and invoke passes the clicked view to the second Launcher through its
 * ActivityStarter interface.
 */
package app.popupitems

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.actions.ActivityStarter
import app.popup.SuggestionPopup
import easy.launcher.Launcher
import easy.launcher.cpa.R

class SettingsItem(
    launcher: Launcher,
    callbacks: Launcher
) : SuggestionPopup.PopupItem() {
    /**
     * Narrowed to ActivityStarter, so this item can reach only that interface's methods.
     */
    private val callbacks: ActivityStarter = callbacks
    private val label: String
    private val icon: Drawable?

    init {
        label = launcher.getString(R.string.settings)
        icon = ContextCompat.getDrawable(
            launcher,
            R.drawable.ic_outline_settings_24
        )
    }

    override fun getIcon(): Drawable? {
        return icon
    }

    override fun getTitle(): String {
        return label
    }

    override fun invoke(v: View) {
        callbacks.onStartLauncherSettingsActivity(v)
    }
}
