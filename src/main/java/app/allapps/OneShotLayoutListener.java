package app.allapps;

import android.view.View;

import app.animation2.SpotlightAnimator;
import app.popup2.HintPopupView;

/**
 * Waits for the view's next layout pass, then shows a hint popup and starts a step sequence on it.
 */
public final class OneShotLayoutListener implements View.OnLayoutChangeListener {
    public final OnboardingTourController owner;

    public OneShotLayoutListener(OnboardingTourController owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Remove this listener so the callback runs only once.
        v.removeOnLayoutChangeListener(this);

        HintPopupView popup = new HintPopupView(this.owner.getLauncher());

        SpotlightAnimator animator = OnboardingTourController.buildSequence(this.owner, popup);

        // Each tap on the popup advances to the next step.
        popup.setOnClickListener(new CounterClickListener(animator));

        animator.start();
    }
}
