package app.scanner.fragment

import android.os.Bundle
import androidx.constraintlayout.core.state.a_2
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.util.retrieveVersionName
import com.applovin.exoplayer2.listeners.m0_2
import com.google.android.exoplayer2.f2_2
import easy.launcher.qrscanner.R

class AboutPreferencesFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run first; otherwise findPreference returns null and every setting below is
        // skipped.
        addPreferencesFromResource(R.xml.qr_preferences)

        // Each listener or summary is set only if its key exists in qr_preferences; a missing key
        // is silently skipped.
        findPreference<Preference>("qr_about_licenses")?.setOnPreferenceClickListener(a_2(this))

        findPreference<Preference>("qr_about_terms")?.setOnPreferenceClickListener(m0_2(this, 6))

        findPreference<Preference>("qr_about_privacy")?.setOnPreferenceClickListener(f2_2(this, 5))

        findPreference<Preference>("qr_about_version")?.summary = requireActivity().retrieveVersionName()
    }
}
