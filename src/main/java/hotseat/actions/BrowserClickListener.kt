/*
 * Builds a browsable view intent for a bare https URI and hands it to
 * HotSeatWidgetView.launchHotSeatApp, together with the clicked view, the string
 * preferred_apps_browser and the button's title.
 */
package hotseat.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import easy.launcher.workspace.widget.hotseat.HotSeatWidgetView
import io.embrace.android.embracesdk.ViewSwazzledHooks

/** The hot seat's browser button: opens the web browser. */
class BrowserClickListener(private val context: Context, private val hotSeat: HotSeatWidgetView) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v)
        val title = context.getString(easy.launcher.R.string.hotseat_browser)
        // A bare https URI with the browsable category lets any app that handles web links match
        // the intent, rather than one particular page.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        HotSeatWidgetView.launchHotSeatApp(
            context,
            v,
            "preferred_apps_browser",
            title,
            intent
        )
    }
}
