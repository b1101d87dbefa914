/*
 * Walks from the settings screen's keyboard row to KeyboardSettingsActivity and toggles its voice
 * key switch. The intent the row sends is resolved through the package manager and then reused to
 * build the keyboard screen. The stored value is read back from PreferencesProvider.
 */
package easy.launcher.settings

import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralvolia.inputmethod.settings.KeyboardSettingsActivity
import easy.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import prefs.PreferencesProvider

/**
 * The settings' keyboard row leads to the keyboard settings, whose voice key switch is stored in the
 * app's preferences.
 */
@RunWith(AndroidJUnit4::class)
class KeyboardSettingsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun keyboardRowLeadsToKeyboardSettingsWhereTheVoiceKeyIsSet() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Lets the settings fragment's transaction run before the fragment is looked up in the
        // container.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.settings_container) as PreferenceFragmentCompat
        fragment.findPreference<androidx.preference.Preference>("ime_enable")!!.performClick()
        val sent = shadowOf(app).nextStartedActivity
        // Resolving the sent intent checks where the system would route it, whether the row built
        // it explicitly or by action.
        val target = app.packageManager.resolveActivity(sent, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name
        assertEquals(KeyboardSettingsActivity::class.java.name, target)

        // Builds the keyboard screen from the exact intent the row sent.
        val keyboard = Robolectric.buildActivity(KeyboardSettingsActivity::class.java, sent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Keyboard settings", keyboard.title)
        val list = keyboard.supportFragmentManager.findFragmentById(R.id.settings_container) as PreferenceFragmentCompat
        val voiceKey = list.findPreference<SwitchPreferenceCompat>("pref_voice_input_key")!!
        assertEquals("Voice input key", voiceKey.title)
        voiceKey.performClick()
        // Reading with a default of false means only a stored true passes after the click.
        assertTrue(PreferencesProvider.getInstance(app).getBoolean("pref_voice_input_key", false))
    }
}
