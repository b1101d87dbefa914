/*
 * Exposes one SharedPreferences string entry as LiveData. While observed, it loads the current
 * value and listens for changes to that key, pushing each new value to observers. When no longer
 * observed, it stops listening.
 */
package app.receiver;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

public abstract class PreferenceLiveData<T>
        extends LiveData<T>
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SharedPreferences preferences;
    public final String key;
    public final T defaultValue;

    public PreferenceLiveData(SharedPreferences preferences) {

        this.preferences = preferences;
        // The key and default are fixed here whatever the type argument, and T is cast from
        // String.
        key = "workspace_mru_mode";
        defaultValue = (T) "MOST_RECENTLY_USED";
    }

    @Override
    public final void onActive() {

        super.onActive();
        // The value is loaded before registering, so observers get the current value at once
        // rather than after the next change.
        setValue((T) preferences.getString(key, (String) defaultValue));
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onInactive() {

        preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onInactive();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String changedKey) {

        // Changes to other keys in the same preferences are ignored.
        if (key.equals(changedKey)) {
            setValue((T) preferences.getString(changedKey, (String) defaultValue));
        }
    }

    public static final class StringPreferenceLiveData extends PreferenceLiveData <String> {

        public StringPreferenceLiveData(SharedPreferences preferences) {

            super(preferences);
        }
    }
}
