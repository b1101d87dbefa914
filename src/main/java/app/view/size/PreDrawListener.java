/*
 * Waits through a view's pre-draw passes until its size is known, then hands that size to a
 * suspended continuation once. ViewSizeResolver.resolveSize registers it. On each pass it reads
 * the size through ViewSizeResolver.currentSize, and it removes itself from the observer as soon
 * as a size appears.
 */
package app.view.size;

import android.view.View;
import android.view.ViewTreeObserver;
import coroutines.CancellableContinuationImpl;
import coroutines.Continuation2;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ViewSizeResolver<View> view;
    public final ViewTreeObserver observer;
    public final Continuation2<Size> continuation;
    /**
     * Guards against resuming the continuation twice if another pre-draw pass reaches this
     * listener after it has found a size.
     */
    public boolean resumed;

    public PreDrawListener(ViewSizeResolver view, ViewTreeObserver observer, CancellableContinuationImpl continuation) {
        this.view = view;
        this.observer = observer;
        this.continuation = continuation;

    }

    @Override
    public final boolean onPreDraw() {
        Size size = ViewSizeResolver.currentSize(this.view);

        if (size != null) {
            ViewSizeResolver.removePreDrawListener(view, observer, this);
            if (!resumed) {
                resumed = true;
                continuation.resumeWith(size);
            }
        }
        // Returning true lets the current draw pass go ahead whether or not a size was found.
        return true;
    }
}
