/*
 * Hosts the news preferences under a toolbar with an up button. SettingsFragment fills the list
 * from eet_news_preferences and sends a click on the hidden-sources entry to
 * EetNewsBlockedSourcesActivity.
 */
package easy.launcher.news.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.binding3.ToolbarBinding
import app.news.ui.BaseNewsActivity
import easy.launcher.news.R

class EetNewsSettingsActivity : BaseNewsActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    DataBindingUtil.setContentView<ToolbarBinding>(
      this,
      R.layout.activity_eet_news_settings
    ).apply {
      lifecycleOwner = this@EetNewsSettingsActivity
      setSupportActionBar(toolbar)

      supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    // The Boolean that navigateUpTo returns becomes the handled result of the menu click.
    android.R.id.home -> navigateUpTo(intent)
    else -> super.onOptionsItemSelected(item)
  }

  class SettingsFragment : PreferenceFragmentCompat() {

    companion object {
      private val initialValue = 0
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
      addPreferencesFromResource(R.xml.eet_news_preferences)

      // If the XML has no preference with this key, no listener is set. Returning true marks the
      // click as consumed.
      findPreference<Preference>("news_pref_hidden_sources")?.setOnPreferenceClickListener {
        EetNewsBlockedSourcesActivity.start(requireActivity())
        true
      }
    }
  }
}
