/*
 * Runtime permission checks on a context; hasPermissions() with no names returns true, since all()
 * holds for an empty array.
 */
package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Only PERMISSION_GRANTED counts; denied or any other result gives false.
 */
fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/** True when every one of permissions is granted. */
fun Context.hasPermissions(vararg permissions: String): Boolean = permissions.all { hasPermission(it) }
