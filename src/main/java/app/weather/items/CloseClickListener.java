package app.weather.items;

import android.content.DialogInterface;

import easy.launcher.weather.WeatherMainActivity;

/**
 * Closes the dialog whichever button was pressed.
 */
public final class CloseClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick (DialogInterface dialog, int which) {
        // Reading the static field makes sure the activity class is initialized.
        int position = WeatherMainActivity.DEFAULT_POSITION;
        dialog.dismiss();
    }
}
