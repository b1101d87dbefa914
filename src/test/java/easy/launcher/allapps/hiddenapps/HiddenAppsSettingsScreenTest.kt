package easy.launcher.allapps.hiddenapps

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import easy.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.find
import testutil.waitFor

/** The hidden apps' settings from the hidden apps' menu: the toolbar's title, and the PIN row below it. */
@RunWith(RobolectricTestRunner::class)
class HiddenAppsSettingsScreenTest {

    private fun View.rect() = Rect().also { getGlobalVisibleRect(it) }

    @Test
    fun menuOpensTheSettingsWithThePinRowUnderTheToolbar() {
        val hiddenApps = Robolectric.buildActivity(HiddenAppsActivity::class.java).setup().get()
        shadowOf(hiddenApps).clickMenuItem(R.id.action_settings)
        val intent = shadowOf(hiddenApps).nextStartedActivity
        assertEquals(HiddenAppsSettingsActivity::class.java.name, intent.component?.className)

        val root = Robolectric.buildActivity(HiddenAppsSettingsActivity::class.java, intent).setup().visible().get().window.decorView
        val toolbar = root.findViewById<MaterialToolbar>(R.id.toolbar)
        assertTrue(waitFor { root.find { it is TextView && it.text == "Protect with a PIN" && it.isShown } != null })
        val pinRow = root.find { it is TextView && it.text == "Protect with a PIN" }!!
        assertEquals("Settings", toolbar.title)
        assertTrue("${pinRow.rect()} under ${toolbar.rect()}", pinRow.rect().top >= toolbar.rect().bottom)
    }
}
