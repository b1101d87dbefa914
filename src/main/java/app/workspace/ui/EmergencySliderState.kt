package app.workspace.ui

import android.content.Context
import app.settings.getLauncherPrefs

/**
 * Holds the forced flag together with the emergency slider setting read at construction.
 */
class EmergencySliderState(context: Context, val forced: Boolean) {
    /**
     * Read once at construction and defaults to enabled when unset.
     */
    val sliderEnabled: Boolean =
        context.getLauncherPrefs().getBoolean("workspace_emergency_slider_enabled", true)
}
