/*
 * Adds a secondary toolbar to a Custom Tab, built from the cct_search_bar layout. Tapping its
 * search_text view sends a search intent back into this app's own package.
 */
package app.activity2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.browser.customtabs.CustomTabsIntent
import easy.launcher.base.R

fun CustomTabsIntent.Builder.addSearchBar(context: Context) {
    val remoteViews = RemoteViews(context.packageName, R.layout.cct_search_bar)
    // With request code 0 and FLAG_UPDATE_CURRENT, each call reuses one shared PendingIntent and
    // replaces its extras.
    this.setSecondaryToolbarViews(
        remoteViews,
        intArrayOf(R.id.search_text),
        PendingIntent.getActivity(
            context,
            0,
            Intent(Intent.ACTION_SEARCH)
                .setPackage(context.packageName)
                .putExtra("start_from", "cct")
                .putExtra("focus_search", true),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    )
}
