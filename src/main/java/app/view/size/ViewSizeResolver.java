/*
 * Resolves a View's size for the size API. If the layout params or measured dimensions already
 * give a size, resolveSize returns it at once. Otherwise it registers a PreDrawListener and
 * returns the result of a cancellable continuation that the listener resumes later. Both axes go
 * through dimensionFor, which prefers the layout-param size, falls back to the measured size, and
 * yields Undefined for WRAP_CONTENT. Padding is subtracted unless includesPadding returns false.
 */
package app.view.size;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import callbacks.MeasureSpec;
import coroutines.CancellableContinuationImpl;
import internal.Logger2;

public interface ViewSizeResolver<T extends View> extends SizeResolver
{
    T getView();

    /**
     * Returning false leaves padding out, so the full layout or view size is used.
     */
    public default boolean includesPadding()
    {
        return true;
    }

    /**
     * Return the last measured dimens of the view or null.
     */
    private Size getSize()
    {
        // Missing layout params are treated as MATCH_PARENT, which sends dimensionFor to the
        // measured size.
        ViewGroup.LayoutParams params = getView().getLayoutParams();
        int paramWidth = params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT;

        int viewWidth = getView().getWidth();
        int horizontalPadding = includesPadding() ? getView().getPaddingLeft() + getView().getPaddingRight() : 0;
        Dimension widthDimension = dimensionFor(paramWidth, viewWidth, horizontalPadding);
        // If the width has no size, the whole size is unknown, so the height is never looked at.
        if (widthDimension == null) {
            return null;
        }

        params = getView().getLayoutParams();
        int paramHeight = params != null ? params.height : ViewGroup.LayoutParams.MATCH_PARENT;

        int viewHeight = getView().getHeight();
        int verticalPadding = includesPadding() ? getView().getPaddingTop() + getView().getPaddingBottom() : 0;
        Dimension heightDimension = dimensionFor(paramHeight, viewHeight, verticalPadding);
        if (heightDimension == null) {
            return null;
        }

        return new Size(widthDimension, heightDimension);
    }

    /**
     * Example with padding 20: WRAP_CONTENT gives Undefined, and a param of 300 gives Pixels(280).
     * MATCH_PARENT is negative, so with a view size of 500 it gives Pixels(480), and with a view
     * size of 0 it gives null.
     */
    private static Dimension dimensionFor(int param, int view, int padding)
    {
        if (param == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Dimension.Undefined.INSTANCE;
        }
        else {
            int paramSize = param - padding;
            // A param no larger than the padding also falls through to the measured size.
            if (paramSize > 0) {
                return new Dimension.Pixels(paramSize);
            }
            else {
                int viewSize = (view - padding);
                if (viewSize > 0) {
                    return new Dimension.Pixels(viewSize);
                }
                else {
                    return null;
                }
            }
        }
    }

    @Override
    public default Object resolveSize(final MeasureSpec measureSpec)
    {
        // A known size is returned directly as a Size, so callers must handle both this and the
        // continuation's result.
        Size currentSize = getSize();
        if (currentSize != null) {
            return currentSize;
        }

        // Not laid out yet: wait for the next pre-draw pass that yields a size.
        CancellableContinuationImpl cancellablecontinuationimpl =
                new CancellableContinuationImpl<>(1, Logger2.intercepted(measureSpec));

        cancellablecontinuationimpl.initCancellability();
        final ViewTreeObserver observer = getView().getViewTreeObserver();
        final ViewSizeResolver viewtreeobserver = this;
        PreDrawListener listener = new PreDrawListener(viewtreeobserver, observer, cancellablecontinuationimpl);

        // From here, each pre-draw pass runs the listener until it finds a size.
        observer.addOnPreDrawListener(listener);

        // On cancellation, a RemoveListenerHandler built from the same resolver, observer and
        // listener is invoked.
        cancellablecontinuationimpl.invokeOnCancellation(new RemoveListenerHandler(viewtreeobserver, observer, listener));

        // The size itself arrives later, when PreDrawListener resumes this continuation.
        return cancellablecontinuationimpl.getResult();
    }

    public static void removePreDrawListener(ViewSizeResolver resolver, ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener preDrawListener)
    {

        // A ViewTreeObserver that is no longer alive throws on removal, so the view's current
        // observer is used instead.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(preDrawListener);
        }
        else {
            ViewTreeObserver currentObserver = resolver.getView().getViewTreeObserver();

            currentObserver.removeOnPreDrawListener(preDrawListener);
        }
    }

    /**
     * Public bridge to the private getSize, which PreDrawListener calls on each pass.
     */
    public static Size currentSize(ViewSizeResolver resolver)
    {
        return resolver.getSize();
    }
}
