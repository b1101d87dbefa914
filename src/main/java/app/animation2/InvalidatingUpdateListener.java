/*
 * Forces a redraw of the held view on every animator update, so the view repaints once per frame
 * of any ValueAnimator it is attached to.
 */
package app.animation2;

import android.animation.ValueAnimator;

public final class InvalidatingUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimatedView view;

    public InvalidatingUpdateListener(AnimatedView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.view.invalidate();
    }
}
