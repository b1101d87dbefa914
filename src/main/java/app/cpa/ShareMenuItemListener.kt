/*
 * Handles the share menu item by opening a system chooser that sends the current offer's market
 * link as plain text, then logs a share event with offer parameters.
 */
package app.cpa

import android.content.Intent
import android.view.MenuItem
import com.ralvolia.core.analytics.getAnalytics
import easy.launcher.cpa.R
import easy.launcher.cpa.ui.EetCpaOfferActivity

internal class ShareMenuItemListener (private val activity: EetCpaOfferActivity) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val textIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, activity.offer.marketLink)
        activity.startActivity(Intent.createChooser(textIntent, activity.getString(R.string.action_share)))
        getAnalytics(activity).logEvent("cpa_offer_shared", OfferEventParams(activity, NoOpEventParams))
        // Returning true marks the click as consumed.
        return true
    }
}
