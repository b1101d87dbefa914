/*
 * Dispatches among three deferred calls. The tag captured at construction picks one static helper
 * in run(), and the stored objects are cast and passed to it. Tags 0 and 1 select specific calls,
 * and any other value runs the default branch.
 */
package androidx.camera.core.processing;

import android.app.Activity;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.inmobi.media.g6;

// Runs one of several deferred calls, chosen by tag.
public final class f implements Runnable {
    public final Object argument;
    public final Object extra;
    public final Object target;
    public final int tag;

    public f(Object target, Object argument, int tag,
             Object extra) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                // Here argument carries the completer and extra the request, the reverse of how
                // the other branches use those fields.
                InternalImageProcessor.a((ImageProcessor.Request) this.extra, (InternalImageProcessor) this.target,
                        (CallbackToFutureAdapter.Completer) this.argument);
                return;
            case 1:
                com.applovin.impl.mediation.g.a(
                        (com.applovin.impl.mediation.g) this.target,
                        (MaxAdapterResponseParameters) this.argument, (Activity) this.extra);
                return;
            default:
                // Both argument and extra must be String or null; any other type fails the cast
                // when run() executes.
                g6.a((g6) this.target, (String) this.argument , (String) this.extra);
                return;
        }
    }
}
