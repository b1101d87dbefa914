package app.databinding.callback;

import android.view.View;

/**
 * The long-click listener the bindings attach to their views: a long click goes to the binding,
 * whose answer tells whether the click was consumed.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final LongClickCallback callback;

    public LongClickHandler(LongClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(View view) {
        return callback._internalCallbackOnLongClick(view);
    }

    public interface LongClickCallback {
        boolean _internalCallbackOnLongClick(View view);
    }
}
