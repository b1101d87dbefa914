/*
 * Wraps a permission request by registering with the handler when built, forwarding each result to
 * the current listeners and asking the handler to cancel.
 */
package permissions

import android.app.Activity
import app.view.size.RequestHolder
import requests.PermissionBase

class PermissionRequest(
    private val activity: Activity,
    private val permissions: Array<String>,
    private val handler: PermissionHandler
) : PermissionBase(), PermissionHandler.Callback {

    init {
        handler.register(permissions, this)
    }

    override fun onResult(result: ArrayList<String>) {
        // Listeners are copied first, so a listener that changes the list during its callback does
        // not disturb the loop.
        for (listener in listeners.toList()) {
            listener.onResult(result)
        }
    }

    override fun onCancel() {
        handler.cancel(permissions)
    }

    override fun buildRequests(): ArrayList<String> {
        val list = permissions.toList()
        return RequestHolder.create(activity, list)
    }
}
