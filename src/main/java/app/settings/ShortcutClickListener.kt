/*
 * On click, asks AppResolver to let the user choose an activity for actionIntent under the given
 * pref key, then shows the chosen activity on shortcutView through ShortcutBadgeBinder.
 */
package app.settings

import android.content.Intent
import android.view.View
import app.launcher.AppResolver
import easy.launcher.settings.widget.HotseatShortcutView

class ShortcutClickListener(
    private val actionIntent: Intent,
    private val shortcutView: HotseatShortcutView,
    private val key: String,
    private val appCategory: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The clicked view is ignored; the context comes from shortcutView.
        val ctx = shortcutView.context
        AppResolver.chooseActivity(
            context = ctx,
            prefKey = key,
            appName = appCategory,
            intent = actionIntent,
            onActivitySelected = ShortcutBadgeBinder(shortcutView)
        )
    }
}
