package tabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import easy.launcher.search.WebViewActivity

/**
 * The news screens' connection to the Custom Tabs service: the bound client, its session (used to
 * warm up an article's page) and the service connection to unbind on stop.
 */
class CustomTabsConnection {
    var callbacks: ConnectionCallbacks? = null
    var client: CustomTabsClient? = null
    var session: CustomTabsSession? = null
    var serviceConnection: CustomTabsServiceConnection? = null

    /** The screen that owns the connection (set while it lives, cleared on destroy). */
    interface ConnectionCallbacks

    /** Opens a page in the app's own web view screen, when no Custom Tabs browser is installed. */
    class FallbackLauncher {
        fun launch(context: Context, uri: Uri) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", uri.toString()))
        }
    }
}
