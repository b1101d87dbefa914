/*
 * Writes the permissions under "permission", each cut after its last dot and joined with ", ".
 */
package app.welcome.hilt

class PermissionEventLogger(val permissionItem: PermissionItem) :
    (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map["permission"] = permissionItem.permissions.joinToString(transform = ShortNameMapper)
    }
}
