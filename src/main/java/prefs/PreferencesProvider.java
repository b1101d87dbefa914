package prefs;

import android.content.Context;

/**
 * The app-wide accessor of the shared preferences. Android keeps one SharedPreferences per
 * file, so every instance reads and writes the same store.
 */
public class PreferencesProvider extends PrefsWriter {

    private PreferencesProvider(Context context) {
        super(context);
    }

    public static PreferencesProvider getInstance(Context context) {
        return new PreferencesProvider(context);
    }
}
