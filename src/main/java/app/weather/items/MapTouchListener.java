/*
 * Forwards every touch on the view it is attached to into the screen's seek bar, returning whether
 * the seek bar consumed the event.
 */
package app.weather.items;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.MainScreenBinding;

public final class MapTouchListener implements View.OnTouchListener {
    public final MainScreenBinding mapState;

    public MapTouchListener (MainScreenBinding mapState) {
        this.mapState = mapState;
    }

    @Override
    public boolean onTouch (View view, MotionEvent event) {
        return mapState.seekBar.onTouchEvent(event);
    }
}
