/*
 * Hosts the keyboard preference screens under a collapsing toolbar. The toolbar's home button is
 * routed to the back dispatcher, and a BackStackTitleListener reacts to fragment back stack
 * changes. When a preference opens a sub-screen, that preference is recorded at the current back
 * stack depth before navigation proceeds.
 */
package com.ralvolia.inputmethod.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.settings2.BackStackTitleListener
import com.android.inputmethod.latin.R
import com.google.android.material.appbar.CollapsingToolbarLayout

class KeyboardSettingsActivity : AppCompatActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    val preferenceHistory = ArrayList<Preference>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_keyboard_settings)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        val collapsingToolbar: CollapsingToolbarLayout = findViewById(R.id.collapsing_toolbar)
        supportFragmentManager.addOnBackStackChangedListener(BackStackTitleListener(this, collapsingToolbar))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's home button is sent through the back dispatcher, so it and system back
        // take the same path.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    class SettingsFragment : PreferenceFragmentCompat() {


        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.prefs)
        }
    }

    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        // Remember the preference at the current back stack depth
        val nextToken = supportFragmentManager.backStackEntryCount
        // add(index, element) requires index to be at most the list size. For example, at depth 2
        // the list must already hold at least 2 entries, or an IndexOutOfBoundsException is
        // thrown.
        preferenceHistory.add(nextToken, pref)
        // Returning false means this callback does not perform the fragment navigation itself.
        return false
    }
}
