/*
 * Adapts an animator listener to two optional Kotlin function callbacks. On the end or start event
 * it passes the animator to the matching callback, and a null callback makes that event do
 * nothing.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function1;

public final class AnimatorCallbacks extends AnimatorListenerAdapter {
    public final Function1 onEnd;
    public final Function1 onStart;

    public AnimatorCallbacks(Function1 function1, Function1 function12) {
        this.onEnd = function1;
        this.onStart = function12;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The field is read into a local once, so the null check and the call use the same value.
        Function1 function1 = this.onEnd;
        if (function1 != null) {
            function1.invoke(animator);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Function1 function1 = this.onStart;
        if (function1 != null) {
            function1.invoke(animator);
        }
    }
}
