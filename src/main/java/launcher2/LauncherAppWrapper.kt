/*
 * Bundles a launchable activity with its display label and icon bitmap, and gives it value
 * equality for comparing app entries.
 */
package launcher2

import android.content.pm.LauncherActivityInfo
import android.graphics.Bitmap

class LauncherAppWrapper(
        val activityInfo: LauncherActivityInfo,
        val label: String,
        val icon: Bitmap
) {

    override fun equals(other: Any?): Boolean =
            other is LauncherAppWrapper &&
                    activityInfo.componentName == other.activityInfo.componentName
                    && label == other.label
                    && icon.sameAs(other.icon)

    /**
     * Uses only the component name, which still satisfies the equals contract because equal
     * wrappers share one component name.
     */
    override fun hashCode(): Int =
            activityInfo.componentName.hashCode()

    override fun toString(): String =
            "LauncherAppWrapper(activityInfo=${activityInfo.componentName}, label='$label', icon=$icon)"

}
