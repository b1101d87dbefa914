/*
 * Click listener that advances a SpotlightAnimator by one step on each click, after first passing
 * the click to the SDK click hook.
 */
package app.allapps;

import android.view.View;

import app.animation2.SpotlightAnimator;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class CounterClickListener implements View.OnClickListener {
    public final SpotlightAnimator counter;

    public CounterClickListener(SpotlightAnimator counter) {
        this.counter = counter;
    }

    @Override
    public final void onClick(View v) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        SpotlightAnimator animator = this.counter;
        // Reads the current step and writes it back plus one, so step 2 becomes 3.
        animator.setStep(animator.getStep() + 1);
    }
}
