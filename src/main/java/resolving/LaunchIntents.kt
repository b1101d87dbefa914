/*
 * Turns an action intent into the launch intent of the first app that handles it, falling back to
 * the action intent when nothing matches or that app has no launcher entry.
 */
package resolving

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

fun resolveLaunchIntent(context: Context, actionIntent: Intent): Intent {
    val packageManager = context.packageManager
    // With several matching apps, only the first one the package manager lists is used.
    val resolveInfo = packageManager.queryIntentActivities(actionIntent, PackageManager.MATCH_DEFAULT_ONLY).firstOrNull()
    val packageName = resolveInfo?.activityInfo?.packageName
    if (packageName != null) {
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            return launchIntent
        }
    }
    return actionIntent
}
