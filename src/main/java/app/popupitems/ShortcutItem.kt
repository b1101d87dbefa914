/*
 * A popup entry for an app shortcut that uses the entry's icon, its label and the shortcut row
 * layout. Invoking it asks AllAppsCallbacks to start the shortcut from the clicked view.
 */
package app.popupitems

import easy.launcher.R
import android.graphics.drawable.Drawable
import android.view.View
import app.allapps2.AllAppsCallbacks
import app.packages.ShortcutEntry
import app.popup.SuggestionPopup

class ShortcutItem(
    private val info: ShortcutEntry,
    private val allAppsCallbacks: AllAppsCallbacks
) :
    SuggestionPopup.PopupItem() {
    private val icon: Drawable? = info.icon
    /**
     * Prefers the long label and falls back to the short one; if both are null, toString yields
     * the text "null".
     */
    private val label: String =
        (info.shortcutInfo.longLabel ?: info.shortcutInfo.shortLabel as CharSequence?).toString()
    override val layoutId: Int = R.layout.popup_window_item_shortcut
    override fun getIcon(): Drawable? {
        return icon
    }
    override fun getTitle(): String {
        return label
    }

    override fun invoke(v: View) {
        allAppsCallbacks.startLauncherAppShortcut(v, info)
    }
}
