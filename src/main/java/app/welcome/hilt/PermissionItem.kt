/*
 * A list entry for a group of permissions. It asks the injected onCheckPermissionsGranted callback
 * whether the group is granted and keeps onRequest so callers can start the request.
 */
package app.welcome.hilt

import android.content.Context
import app.items.ListItem
import ui.items.LayoutItem

class PermissionItem(
    iconRes: Int,
    title: String,
    description: String,
    label: String,
    val permissions: List<String>,
    val onCheckPermissionsGranted: (Context, List<String>) -> Boolean,
    val onRequest: (Context, List<String>, Int) -> Unit
) : ListItem(iconRes, title, description, label) {

    /**
     * Another item counts as the same entry only when its permission list matches this one in both
     * content and order.
     */
    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        if (newItem is PermissionItem) {
            val newPermissions = newItem.permissions
            return (permissions == newPermissions)
        }
        return false
    }

    /**
     * Enabled once granted and available only while not granted, so the two answers are opposites
     * of the same check.
     */
    override fun isEnabled(context: Context) = checkPermissions(context)

    override fun isAvailable(context: Context) = !checkPermissions(context)

    fun checkPermissions(context: Context) = onCheckPermissionsGranted(context, permissions)
}
