/*
 * Opens an external web games page in a Custom Tab forced to the dark scheme, logs that the user
 * is leaving the app, and finishes at once, so this activity only serves to launch the tab.
 */
package easy.launcher.games

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.ralvolia.core.analytics.getAnalytics
import app.activity2.ThemeColors

class EetWebGamesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar, secondary toolbar and navigation bar all take the same color from
        // ThemeColors.resolveColor, and share identity lets the page learn which app opened it.
        CustomTabsIntent.Builder().setColorScheme(CustomTabsIntent.COLOR_SCHEME_DARK)
            .setColorSchemeParams(
                CustomTabsIntent.COLOR_SCHEME_DARK,
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ThemeColors.resolveColor(this))
                    .setSecondaryToolbarColor(ThemeColors.resolveColor(this))
                    .setNavigationBarColor(ThemeColors.resolveColor(this))
                    .build()
            )
            .setBookmarksButtonEnabled(true)
            .setDownloadButtonEnabled(false)
            .setShareIdentityEnabled(true)
            .setUrlBarHidingEnabled(true)
            .build()
            .launchUrl(this, Uri.parse("https://PARTNER_ID.play.gamezop.com/"))
        getAnalytics().logEvent("leaving_app") {
            this["destination"] = "web_games"
        }
        // Finishing right after launchUrl leaves only the tab in front.
        finish()
    }
}
