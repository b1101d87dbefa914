/*
 * Runs a callback once, just before a view's next draw, then unregisters itself.
 */
package app.activity2;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class OnPreDrawOnce implements ViewTreeObserver.OnPreDrawListener {

    public final View view;
    public final Function0<Boolean> callback;

    public OnPreDrawOnce(View view, Function0<Boolean> callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final boolean onPreDraw() {
        // Unregistering first keeps later frames from calling back; a false result from the
        // callback cancels this frame's draw.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return callback.invoke();
    }
}
