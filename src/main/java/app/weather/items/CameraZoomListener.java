package app.weather.items;

import com.mapbox.maps.plugin.animation.CameraAnimatorChangeListener;

import easy.launcher.weather.WeatherMapActivity;

import app.databinding.MainScreenBinding;

/**
 * Enables the two map buttons according to the camera zoom.
 */
public final class CameraZoomListener implements CameraAnimatorChangeListener {
    public final MainScreenBinding mapState;

    public CameraZoomListener (MainScreenBinding mapState) {
        this.mapState = mapState;
    }

    @Override
    public void onChanged (Object value) {
        // The value must be a Double; any other type throws ClassCastException.
        final double zoom = (Double) value;
        // Reading the static field makes sure the activity class is initialized.
        int marker = WeatherMapActivity.INIT_MARKER;
        // Zoom 5 enables both images, zoom 12 enables only the profile image, and zoom 1 enables
        // only the badge.
        mapState.badgeImage.setEnabled(zoom < 10.0);
        mapState.profileImage.setEnabled(zoom > 2.0);
    }
}
