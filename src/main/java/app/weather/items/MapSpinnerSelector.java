/*
 * Runnable that moves a map activity's spinner to a stored position when it runs.
 */
package app.weather.items;

import easy.launcher.weather.WeatherMapActivity;
import easy.launcher.widget.ReselectableSpinner;

import app.databinding.MainScreenBinding;

public final class MapSpinnerSelector implements Runnable {
    public final int position;
    public final WeatherMapActivity activity;

    public MapSpinnerSelector (WeatherMapActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run () {
        final MainScreenBinding state = activity.getBinding();
        // Returns without effect if the activity has no binding at that moment or the binding
        // holds no spinner.
        if (state == null) return;
        final ReselectableSpinner spinner = state.spinner;
        if (spinner != null) spinner.setSelection(position);
    }
}
