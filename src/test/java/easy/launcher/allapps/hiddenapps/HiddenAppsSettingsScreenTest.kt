/*
 * Opens the hidden-apps settings activity in Robolectric and checks its layout and the PIN flow
 * through real views. Rows and keys are found by their text with the find helper, and positions
 * are compared through getGlobalVisibleRect. The PIN preference keys live in the launcher's shared
 * preferences, reached through LauncherPrefsAccess. noPin clears them after every test so a stored
 * PIN does not carry into the next one. testutil's waitFor returns whether its condition became
 * true, and some calls assert that result.
 */
package easy.launcher.allapps.hiddenapps

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.test.core.app.ApplicationProvider
import app.settings.LauncherPrefsAccess
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import easy.launcher.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.find
import testutil.waitFor

/**
 * The hidden apps' settings from the hidden apps' menu: the toolbar's title, and the PIN row below it; turning
 * the PIN on opens the keypad, and the PIN typed twice on it is stored.
 */
@RunWith(RobolectricTestRunner::class)
class HiddenAppsSettingsScreenTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    // The launcher's preferences outlive a test (a process-wide holder).
    @After
    fun noPin() {
        // commit() writes synchronously, so the keys are gone before the next test reads the
        // preferences.
        LauncherPrefsAccess.get(app).sharedPreferences.edit()
            .remove("pref_hidden_apps_password").remove("pref_hidden_apps_use_password").commit()
    }

    /**
     * The view's visible bounds in window coordinates. These are only meaningful once visible()
     * has attached the window and laid it out.
     */
    private fun View.rect() = Rect().also { getGlobalVisibleRect(it) }

    @Test
    fun menuOpensTheSettingsWithThePinRowUnderTheToolbar() {
        val hiddenApps = Robolectric.buildActivity(HiddenAppsActivity::class.java).setup().get()
        // The menu click only records the started intent; the settings activity is then built from
        // that same intent.
        shadowOf(hiddenApps).clickMenuItem(R.id.action_settings)
        val intent = shadowOf(hiddenApps).nextStartedActivity
        assertEquals(HiddenAppsSettingsActivity::class.java.name, intent.component?.className)

        // visible() is required so the rect comparisons below see real positions.
        val root = Robolectric.buildActivity(HiddenAppsSettingsActivity::class.java, intent).setup().visible().get().window.decorView
        val toolbar = root.findViewById<MaterialToolbar>(R.id.toolbar)
        assertTrue(waitFor { root.find { it is TextView && it.text == "Protect with a PIN" && it.isShown } != null })
        val pinRow = root.find { it is TextView && it.text == "Protect with a PIN" }!!
        assertEquals("Settings", toolbar.title)
        // The message prints both rectangles, so a failure shows how they overlap.
        assertTrue("${pinRow.rect()} under ${toolbar.rect()}", pinRow.rect().top >= toolbar.rect().bottom)
    }

    @Test
    fun pinSwitchOpensTheKeypadAndThePinTypedTwiceIsStored() {
        val screen = Robolectric.buildActivity(HiddenAppsSettingsActivity::class.java).setup().visible().get()
        val settings = screen.supportFragmentManager.findFragmentById(R.id.settings_fragment) as PreferenceFragmentCompat
        // The switch click is what brings up the PIN dialog, which the test then looks for under
        // its tag in the settings fragment's child fragment manager.
        settings.findPreference<SwitchPreferenceCompat>("pref_hidden_apps_use_password")!!.performClick()
        waitFor { settings.childFragmentManager.findFragmentByTag("HiddenAppsPasswordDialog") != null }
        val dialog = settings.childFragmentManager.findFragmentByTag("HiddenAppsPasswordDialog") as PinDialogFragment
        assertTrue(waitFor { dialog.view?.isShown == true })
        val keypad = dialog.requireView()
        // Index i holds the key labelled i, so keys[digit] maps a typed character straight to its
        // button.
        val keys = (0..9).map { digit -> keypad.find { it is MaterialButton && it.text.toString() == "$digit" }!! }
        val title = keypad.findViewById<TextView>(R.id.title)
        assertEquals("Create a PIN", title.text.toString())
        // Three keys a row: 1 2 3 side by side, 4 under 1.
        assertTrue(keys[1].rect().top == keys[2].rect().top && keys[2].rect().left > keys[1].rect().right - 1)
        assertTrue(keys[4].rect().top >= keys[1].rect().bottom)

        // Each character goes through digitToInt, so the PIN given here must be digits only.
        fun type(pin: String) = pin.forEach { keys[it.digitToInt()].performClick() }
        type("2580")
        waitFor { title.text.toString() == "Repeat the PIN" }
        assertEquals("Repeat the PIN", title.text.toString())
        type("2580")
        // The test waits for the dialog to leave before it reads the stored PIN.
        waitFor { !dialog.isAdded }
        // The PIN must be stored as the exact typed string "2580".
        assertEquals("2580", LauncherPrefsAccess.get(app).sharedPreferences.getString("pref_hidden_apps_password", null))
    }
}
