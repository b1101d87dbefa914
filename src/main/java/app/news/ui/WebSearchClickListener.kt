package app.news.ui

import android.content.Intent
import android.view.View
import easy.launcher.news.ui.EetNewsSearchActivity

/**
 * The web search card of the news search screen, moved here from the merged listener
 * zenteria.MultiActionClickListener (its action 1).
 */
class WebSearchClickListener(
    private val query: String,
    private val activity: EetNewsSearchActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(activity) {
            // setPackage keeps the web search inside this app.
            startActivity(Intent(Intent.ACTION_WEB_SEARCH)
                .putExtra("query", query)
                .setPackage(activity.packageName))
        }
    }
}
