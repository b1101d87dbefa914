/*
 * Enables or disables two map-screen images as the camera zoom animates.
 */
package app.weather.items;

import com.mapbox.maps.plugin.animation.CameraAnimatorChangeListener;

import app.databinding.MainScreenBinding;

public final class CameraZoomListener implements CameraAnimatorChangeListener<Double> {
    public final MainScreenBinding mapState;

    public CameraZoomListener (MainScreenBinding mapState) {
        this.mapState = mapState;
    }

    @Override
    public void onChanged (Double value) {
        final double zoom = value;
        // For zoom 5 both stay enabled; at 12 the badge turns off; at 1.5 the profile turns off.
        mapState.badgeImage.setEnabled(zoom < 10.0);
        mapState.profileImage.setEnabled(zoom > 2.0);
    }
}
