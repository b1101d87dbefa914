/*
 * Builds the about screen from the qr_preferences XML and makes the licenses, terms and privacy
 * entries each open a web page whose address comes from a string resource. The version entry shows
 * the app's version name as its summary. Every lookup uses a safe call, so a key missing from the
 * XML is skipped instead of failing. Each click listener keeps a reference to the fragment and
 * calls its getString and startActivity only when clicked.
 */
package app.scanner.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.util.retrieveVersionName
import easy.launcher.qrscanner.R

class AboutPreferencesFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.qr_preferences)

        findPreference<Preference>("qr_about_licenses")?.setOnPreferenceClickListener(OpenPageClickListener(this, R.string.credits_url))

        findPreference<Preference>("qr_about_terms")?.setOnPreferenceClickListener(OpenPageClickListener(this, R.string.terms_of_service_url))

        findPreference<Preference>("qr_about_privacy")?.setOnPreferenceClickListener(OpenPageClickListener(this, R.string.privacy_policy_url))

        // requireActivity throws if the fragment has no activity; onCreatePreferences runs while
        // one is attached.
        findPreference<Preference>("qr_about_version")?.summary = requireActivity().retrieveVersionName()
    }

    /** Opens the page whose address the string [url] holds in the browser. */
    class OpenPageClickListener(private val fragment: AboutPreferencesFragment, @StringRes private val url: Int) :
        Preference.OnPreferenceClickListener {
        override fun onPreferenceClick(preference: Preference): Boolean {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(url))))
            // Returning true tells the preference framework the click has been handled.
            return true
        }
    }
}
