/*
 * Writes the usage-stats permission under the "permission" key, cut to the part after its last
 * dot.
 */
package app.welcome.hilt

import android.Manifest

object UsageStatsEventLogger : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        val permission = Manifest.permission.PACKAGE_USAGE_STATS
        map["permission"] = permission.substringAfterLast('.')
    }
}
