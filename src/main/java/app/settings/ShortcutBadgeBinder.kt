/*
 * Shows a chosen activity's icon and label on a hotseat shortcut view, both loaded through the
 * view's PackageManager.
 */
package app.settings

import android.content.pm.ActivityInfo
import easy.launcher.settings.widget.HotseatShortcutView

class ShortcutBadgeBinder(private val view: HotseatShortcutView) : (ActivityInfo) -> Unit by {
    view.setBadgeIcon(it.loadIcon(view.context.packageManager))
    view.setValueText(it.loadLabel(view.context.packageManager))
}
