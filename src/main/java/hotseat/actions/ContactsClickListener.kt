/*
 * Builds an implicit main intent for the contacts category and hands it, with a preference key and
 * a localized title, to HotSeatWidgetView.launchHotSeatApp.
 */
package hotseat.actions

import easy.launcher.R
import android.content.Context
import android.content.Intent
import android.view.View
import easy.launcher.workspace.widget.hotseat.HotSeatWidgetView
import io.embrace.android.embracesdk.ViewSwazzledHooks

/** The hot seat's contacts button: opens the app that declares the contacts category. */
class ContactsClickListener(private val context: Context, private val hotSeat: HotSeatWidgetView) : View.OnClickListener {
    override fun onClick(v: View) {
        // Reports the click to the Embrace SDK before the launch runs.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v)
        val title = context.getString(R.string.contacts_category_name)
        // CATEGORY_DEFAULT keeps matches to activities that accept implicit intents.
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_APP_CONTACTS)
            .addCategory(Intent.CATEGORY_DEFAULT)
        HotSeatWidgetView.launchHotSeatApp(
            context,
            v,
            "preferred_apps_contacts",
            title,
            intent
        )
    }
}
