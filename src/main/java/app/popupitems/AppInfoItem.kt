/*
 * A popup entry whose label and icon come from the given context once, at construction. Choosing
 * it asks AllAppsCallbacks to open the app info screen for the stored component.
 */
package app.popupitems

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.allapps2.AllAppsCallbacks
import app.popup.SuggestionPopup
import easy.launcher.cpa.R

class AppInfoItem(
    context: Context,
    private val componentName: ComponentName,
    private val allAppsCallbacks: AllAppsCallbacks
) :
    SuggestionPopup.PopupItem() {
    private val label: String = context.getString(R.string.app_info)
    /**
     * ContextCompat.getDrawable may return null, so the icon stays nullable and getIcon can return
     * null.
     */
    private val icon: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_outline_info_24)

    override fun getIcon(): Drawable? {
        return icon
    }

    override fun getTitle(): String {
        return label
    }

    override fun invoke(v: View) {
        allAppsCallbacks.startLauncherAppInfo(componentName)
    }
}
