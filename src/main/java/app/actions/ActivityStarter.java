/*
 * Five handlers, each given a View; an implementer decides what each one starts.
 */
package app.actions;

import android.view.View;

public interface ActivityStarter {

    void onStartWallpapersChooserActivity(View view);

    void onStartWeatherDetailsActivity(View view);

    void onStartCalendarActivity(View view);

    void onStartClockActivity(View view);

    void onStartLauncherSettingsActivity(View view);
}
