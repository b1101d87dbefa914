/*
 * Opens the text size row of the settings, reads the rows its dialog shows, picks the last one,
 * and checks the stored value and the summary. Each dialog row is built through the list adapter's
 * getView so its text, checked state and size can be read.
 */
package easy.launcher.settings

import android.os.Looper
import android.widget.CheckedTextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceFragmentCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import easy.launcher.R
import easy.launcher.preference.TextScaleListPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The settings' text size row: its dialog shows each size in its own scale with the current one
 * checked, and a choice is stored as a float text and shown as the row's summary.
 */
@RunWith(AndroidJUnit4::class)
class TextSizeTest {

    @Test
    fun textSizeRowStoresTheChosenScaleAndShowsIt() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.settings_container) as PreferenceFragmentCompat
        val row = fragment.findPreference<TextScaleListPreference>("font_scale_override")!!
        // Before any choice the row reads Default, which is the second entry checked in the dialog
        // below.
        assertEquals("Default", row.summary)

        row.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list).findViewById<CheckedTextView>(android.R.id.text1) }
        assertEquals(listOf("Small", "Default", "Large", "Largest"), rows.map { it.text.toString() })
        assertEquals(listOf(false, true, false, false), rows.map { it.isChecked })
        // Sizes must grow along the list, because each label is drawn at its own scale.
        assertTrue(rows[0].textSize < rows[1].textSize && rows[1].textSize < rows[3].textSize)

        // Picking position 3 closes the dialog and writes that entry's value, which the next lines
        // read back as a string.
        list.performItemClick(rows[3], 3, 3L)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals("1.3", row.sharedPreferences!!.getString("font_scale_override", null))
        assertEquals("Largest", row.summary)
    }
}
