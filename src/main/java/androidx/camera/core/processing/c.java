/*
 * Captures a target and a second object so one class can serve three callback interfaces. Each
 * interface method casts the pair to its own types and forwards it to a static helper. Only the
 * method whose casts match what the instance was built with can run without error.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.io.File;
import java.util.Map;

public final class c implements CallbackToFutureAdapter.Resolver, FileDownloadTask.Callback,
        SynchronizationGuard.CriticalSection {
    public final Object callback;
    public final Object target;

    public c(Object target, Object callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The helper's return value becomes the object CallbackToFutureAdapter attaches to
        // describe the future. The completer is handed on so the helper can finish the future
        // later.
        return DefaultSurfaceProcessor.b((DefaultSurfaceProcessor) target,
                (ShaderProvider) callback, completer);
    }

    @Override
    public final Object execute() {
        // Runs inside the guard's critical section, and its result is returned to the guard's
        // caller.
        return Uploader.c((Uploader) target, (Map) callback);
    }

    @Override
    public final void onComplete(File modelFile) {
        ModelManager.TaskHandler.Companion companion = null;
        companion.b((ModelManager.TaskHandler) target, (Model) callback, modelFile);
    }
}
