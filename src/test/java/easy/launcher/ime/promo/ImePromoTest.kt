/*
 * Drives the keyboard promo activity. It confirms the activity is a launcher entry of this package
 * and follows its setup step to the system input-method settings. It then toggles the voice key
 * option and checks the stored preference, and closes the promo with Done.
 */
package easy.launcher.ime.promo

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.inputmethod.latin.R
import com.ralvolia.inputmethod.settings.KeyboardSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import prefs.PreferencesProvider

/**
 * The keyboard promo, launched as the recently used apps launch it: step 1 sends the user to the
 * keyboard settings, the voice key option is stored and shown, Done closes the promo.
 */
@RunWith(AndroidJUnit4::class)
class ImePromoTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun promoLeadsToKeyboardSettingsStoresTheVoiceKeyAndCloses() {
        val launchable = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        ).map { it.activityInfo.name }
        // The message lists the launchable activities found, so a failure shows what was declared
        // instead.
        assertTrue(launchable.toString(), ImePromoActivity::class.java.name in launchable)
        val promo = Robolectric.buildActivity(ImePromoActivity::class.java).setup().get()
        assertEquals("Keyboard", promo.title)

        promo.findViewById<android.view.View>(R.id.setup_step1).performClick()
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, sent.action)
        // With default-only matching, the settings action resolves to this app's keyboard settings
        // screen.
        assertEquals(KeyboardSettingsActivity::class.java.name,
            app.packageManager.resolveActivity(sent, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name)

        val voiceKey = promo.binding.showVoiceKeyOption
        // The option starts off, and one click both checks it and writes true under
        // "pref_voice_input_key".
        assertFalse(voiceKey.isChecked)
        voiceKey.performClick()
        assertTrue(voiceKey.isChecked)
        assertTrue(PreferencesProvider.getInstance(app).getBoolean("pref_voice_input_key", false))

        promo.binding.setupMoreSettings.performClick()
        // More settings starts the keyboard settings screen by explicit component.
        assertEquals(KeyboardSettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        promo.binding.setupComplete.performClick()
        // Done leaves the promo activity finishing.
        assertTrue(promo.isFinishing)
    }
}
