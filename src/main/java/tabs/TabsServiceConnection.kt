/*
 * Ties the client and session in the shared connection to the service binding, so readers must
 * expect null after a disconnect.
 */
package tabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

/** Keeps the bound Custom Tabs client and a new session in [connection]. */
class TabsServiceConnection(private val connection: CustomTabsConnection) : CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        // Flags 0 asks for no warmup options.
        client.warmup(0)
        connection.client = client
        connection.session = client.newSession(null)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Both are cleared so no caller keeps using a client of a gone service.
        connection.client = null
        connection.session = null
    }
}
