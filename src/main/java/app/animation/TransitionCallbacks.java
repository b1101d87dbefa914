/*
 * Bridges the five transition lifecycle events to optional Kotlin function callbacks. The
 * transition goes to whichever callback matches the event, and a null callback is skipped. Each
 * event maps to exactly one field, so callers supply only the callbacks they need.
 */
package app.animation;

import androidx.transition.Transition;

import kotlin.jvm.functions.Function1;

public final class TransitionCallbacks implements Transition.TransitionListener {
    public final Function1 onEnd;
    public final Function1 onResume;
    public final Function1 onPause;
    public final Function1 onCancel;
    public final Function1 onStart;

    /**
     * The constructor order is end, resume, pause, cancel, start, which differs from the order of
     * the lifecycle methods below. Callers passing callbacks by position must follow this order.
     */
    public TransitionCallbacks(Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15) {
        this.onEnd = function1;
        this.onResume = function12;
        this.onPause = function13;
        this.onCancel = function14;
        this.onStart = function15;
    }

    @Override // androidx.transition.Transition.TransitionListener
    public final void onTransitionCancel(Transition transition) {
        // A cancel reaches only the cancel callback; the end callback is not invoked from here.
        Function1 function1 = this.onCancel;
        if (function1 != null) {
            function1.invoke(transition);
        }
    }

    @Override // androidx.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        Function1 function1 = this.onEnd;
        if (function1 != null) {
            function1.invoke(transition);
        }
    }

    @Override // androidx.transition.Transition.TransitionListener
    public final void onTransitionPause(Transition transition) {
        Function1 function1 = this.onPause;
        if (function1 != null) {
            function1.invoke(transition);
        }
    }

    @Override // androidx.transition.Transition.TransitionListener
    public final void onTransitionResume(Transition transition) {
        Function1 function1 = this.onResume;
        if (function1 != null) {
            function1.invoke(transition);
        }
    }

    @Override // androidx.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
        Function1 function1 = this.onStart;
        if (function1 != null) {
            function1.invoke(transition);
        }
    }
}
