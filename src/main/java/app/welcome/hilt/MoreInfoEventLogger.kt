/*
 * Fills an event map with the permissions, each cut to its last dot-separated part and joined with
 * ", ", plus key "more_info".
 */
package app.welcome.hilt

class MoreInfoEventLogger(val permissionItem: PermissionItem) :
    (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map["permission"] = permissionItem.permissions.joinToString(transform = PermissionNameMapper)
        map["key"] = "more_info"
    }
}
