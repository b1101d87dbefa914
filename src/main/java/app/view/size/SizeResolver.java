package app.view.size;

import androidx.annotation.MainThread;
import callbacks.MeasureSpec;

/**
 * Must be called on the main thread, as the annotation requires.
 */
public interface SizeResolver {
    /**
     * Resolves the size; the result may arrive later through the given callback.
     */
    @MainThread
    public  Object resolveSize(MeasureSpec spec);
}
