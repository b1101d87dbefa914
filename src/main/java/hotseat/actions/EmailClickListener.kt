/*
 * Handles a tap on the hot seat's email button by building an intent for an email app and passing
 * it, with the tapped view, its title and the key preferred_apps_email, to
 * HotSeatWidgetView.launchHotSeatApp.
 */
package hotseat.actions

import android.content.Context
import android.content.Intent
import android.view.View
import easy.launcher.workspace.widget.hotseat.HotSeatWidgetView
import io.embrace.android.embracesdk.ViewSwazzledHooks

/** The hot seat's email button: opens the email app. */
class EmailClickListener(private val context: Context, private val hotSeat: HotSeatWidgetView) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v)
        val title = context.getString(easy.launcher.R.string.hotseat_email)
        // CATEGORY_APP_EMAIL selects email apps; CATEGORY_DEFAULT is kept because implicit
        // activity intents only match filters that declare the default category.
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_APP_EMAIL)
            .addCategory(Intent.CATEGORY_DEFAULT)
        HotSeatWidgetView.launchHotSeatApp(
            context,
            v,
            "preferred_apps_email",
            title,
            intent
        )
    }
}
