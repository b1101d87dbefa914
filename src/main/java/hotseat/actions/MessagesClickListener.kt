/*
 * Handles a tap on the hot seat's messages button by building an intent that matches messaging
 * apps and passing it, with the tapped view, its title and the key preferred_apps_messages, to
 * HotSeatWidgetView.launchHotSeatApp.
 */
package hotseat.actions

import android.content.Context
import android.content.Intent
import android.view.View
import easy.launcher.workspace.widget.hotseat.HotSeatWidgetView
import io.embrace.android.embracesdk.ViewSwazzledHooks

/** The hot seat's messages button: opens the messaging app. */
class MessagesClickListener(private val context: Context, private val hotSeat: HotSeatWidgetView) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v)
        val title = context.getString(easy.launcher.R.string.hotseat_messages)
        // The messaging category narrows the match to SMS-style apps, and the default category
        // lets an implicit activity intent resolve at all.
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_APP_MESSAGING)
            .addCategory(Intent.CATEGORY_DEFAULT)
        HotSeatWidgetView.launchHotSeatApp(
            context,
            v,
            "preferred_apps_messages",
            title,
            intent
        )
    }
}
