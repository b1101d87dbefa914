package app.weather.items;

import androidx.lifecycle.ViewModelProvider;

import app.activity.LocalizedActivity;

/**
 * Base for WeatherHourlyActivity that injects once when a context becomes available.
 */
public abstract class HourlyActivityBase extends LocalizedActivity implements nb.b_2 {
    public final Object lock = new Object();
    /**
     * volatile lets the double-checked creation in F() publish a fully built manager.
     */
    public volatile kb.a_2 componentManager;
    public boolean injected = false;

    public HourlyActivityBase () {
        // Registered in the constructor so it is in place before onCreate dispatches
        // context-available listeners.
        addOnContextAvailableListener(new HourlyContextListener(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object F () {
        if (componentManager == null) synchronized (lock) {
            if (componentManager == null) {
                componentManager = new kb.a_2(this);
            }
        }
        return componentManager.F();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
