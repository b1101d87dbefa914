/*
 * Runs the one-time injection for a MapActivityBase when its context becomes available.
 */
package app.weather.items;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import easy.launcher.weather.WeatherMapActivity;

public final class MapContextListener implements OnContextAvailableListener {
    public final MapActivityBase owner;

    public MapContextListener (MapActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable (Context context) {
        if (owner.injected) return;
        // The flag is set before injecting, so a later callback on the same activity returns
        // early.
        owner.injected = true;
        MapActivityComponent component = (MapActivityComponent) owner.generatedComponent();
        // The cast throws ClassCastException unless the owner is a WeatherMapActivity.
        WeatherMapActivity activity = (WeatherMapActivity) owner;
        component.injectMap();
    }
}
