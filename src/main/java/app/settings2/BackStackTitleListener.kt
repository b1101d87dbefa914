/*
 * Keeps the keyboard settings screen's collapsing-toolbar title and up button in step with its
 * fragment back stack.
 */
package app.settings2

import androidx.fragment.app.FragmentManager
import com.ralvolia.inputmethod.settings.KeyboardSettingsActivity
import com.google.android.material.appbar.CollapsingToolbarLayout

internal class BackStackTitleListener(
    private val settingsActivity: KeyboardSettingsActivity,
    private val titleBar: CollapsingToolbarLayout?
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() = settingsActivity.run {
        // The back stack changed, update the title and icon to match the current fragment
        if (supportFragmentManager.backStackEntryCount == 0) {
            // At the root the up arrow is hidden and the activity's own title is shown.
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            titleBar?.title = title
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            val index = supportFragmentManager.backStackEntryCount - 1
            // Reads the preferenceHistory entry at the top back-stack index, so 3 entries reads
            // index 2; a shorter history leaves the title unchanged.
            if (index < preferenceHistory.size) {
                titleBar?.title = preferenceHistory[supportFragmentManager.backStackEntryCount - 1].title
            }
        }
        // Makes the run block return Unit, as the listener method requires.
        Unit
    }
}
