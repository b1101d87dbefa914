package extensions

import android.content.Context
import permissions.hasPermission

/** True when at least one of permissions is granted (coarse or fine location, for example). */
fun Context.areAnyPermissionsGranted(vararg permissions: String): Boolean = permissions.any { hasPermission(it) }
