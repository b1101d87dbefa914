/*
 * Runs the one-time injection for a MainActivityBase when its context becomes available.
 */
package app.weather.items;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import easy.launcher.weather.WeatherMainActivity;

public final class MainContextListener implements OnContextAvailableListener {
    public final MainActivityBase owner;

    public MainContextListener (MainActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable (Context context) {
        if (owner.injected) return;
        // The flag is set before injecting, so a later callback on the same activity returns
        // early.
        owner.injected = true;
        MainComponent component = (MainComponent) owner.generatedComponent();
        // The cast throws ClassCastException unless the owner is a WeatherMainActivity.
        WeatherMainActivity activity = (WeatherMainActivity) owner;
        component.injectMain();
    }
}
