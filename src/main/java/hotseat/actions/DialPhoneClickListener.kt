/*
 * Handles a tap on the hot seat's phone button by building a dial intent and passing it, with the
 * tapped view, a localized title and the preference key preferred_apps_phone, to
 * HotSeatWidgetView.launchHotSeatApp.
 */
package hotseat.actions

import android.content.Context
import android.content.Intent
import android.view.View
import easy.launcher.workspace.widget.hotseat.HotSeatWidgetView
import io.embrace.android.embracesdk.ViewSwazzledHooks

/** The hot seat's phone button: opens the dialer. */
class DialPhoneClickListener(private val context: Context, private val hotSeat: HotSeatWidgetView) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v)
        val title = context.getString(easy.launcher.R.string.hotseat_phone)
        // ACTION_DIAL with no number opens the dialer's empty keypad.
        val intent = Intent(Intent.ACTION_DIAL)
        HotSeatWidgetView.launchHotSeatApp(
            context,
            v,
            "preferred_apps_phone",
            title,
            intent
        )
    }
}
