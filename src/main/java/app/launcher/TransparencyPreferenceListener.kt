package app.launcher

import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import app.settings.LauncherPrefsAccess
import easy.launcher.R

/**
 * A preference change listener for handling changes to a seek bar preference that controls
 * the transparency of the workspace widgets.
 *
 * As the user changes the seek bar, this listener updates the corresponding preference value
 * in the launcher settings.
 *
 * @param activity The activity, used to access resources.
 * @param seekBar The seek bar preference that is being listened to.
 */
class TransparencyPreferenceListener(
    activity: FragmentActivity,
    private val seekBar: SeekBarPreference
) : Preference.OnPreferenceChangeListener {

    /**
     * The stored value is a percentage, and the seek bar moves in steps of scale. With scale 5,
     * stored 40 shows at position 8.
     */
    private val scale = activity.resources.getInteger(R.integer.seekBarTransparencyScale)
    private val settings = LauncherPrefsAccess.getLauncherPrefs(seekBar.context)

    init {
        val currentValue =
            settings.sharedPreferences.getInt(
                "workspace_widget_transparency",
                settings.defaultWidgetTransparency
            )

        seekBar.max = activity.resources.getInteger(R.integer.seekBarTransparencyMax) / scale
        // Integer division truncates, so with scale 5 a stored 42 shows at position 8 and is saved
        // back as 40 once moved.
        seekBar.value = currentValue / scale
        seekBar.summary = "%d%% transparent".format(currentValue)
    }

    /**
     * Called when the seek bar's value changes.
     *
     * @param preference The preference that changed.
     * @param pos The new seek bar position.
     * @return `false` to indicate that the state of the preference should not be updated by the
     * system. The preference will be updated manually.
     */
    override fun onPreferenceChange(preference: Preference, pos: Any?): Boolean {
        val newValue = (pos as Int) * scale
        settings.setInt(newValue, preference.key, false)
        seekBar.value = pos
        seekBar.summary = "%d%% transparent".format(newValue)
        // Returning false stops the framework from persisting the raw position under the key. The
        // scaled value and seek bar state were already set above.
        return false
    }
}
