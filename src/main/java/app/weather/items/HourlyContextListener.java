/*
 * Runs the one-time injection for a HourlyActivityBase when its context becomes available.
 */
package app.weather.items;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import easy.launcher.weather.WeatherHourlyActivity;

public final class HourlyContextListener implements OnContextAvailableListener {
    public final HourlyActivityBase owner;

    public HourlyContextListener (HourlyActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable (Context context) {
        if (owner.injected) return;
        // The flag is set before injecting, so a later callback on the same activity returns
        // early.
        owner.injected = true;
        HourlyComponent component = (HourlyComponent) owner.generatedComponent();
        // The cast throws ClassCastException unless the owner is a WeatherHourlyActivity.
        WeatherHourlyActivity activity = (WeatherHourlyActivity) owner;
        component.injectHourly();
    }
}
