/*
 * Lazily starts one background HandlerThread and posts work to its looper. All access to the
 * handler and the thread happens under a single lock.
 */
package camera;

import android.os.Handler;
import android.os.HandlerThread;

public final class CameraThreadHolder {
    public static CameraThreadHolder instance;
    public final Object lock = new Object();
    public Handler handler;
    public HandlerThread thread;
    public int openCount = 0;

    public void ensureStarted() {
        synchronized (lock) {
            if (handler == null) {
                // The thread can start only while openCount is positive. Once a handler exists,
                // this check is skipped.
                if (openCount <= 0) {
                    throw new IllegalStateException("CameraThread is not open");
                }
                thread = new HandlerThread("CameraThread");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
        }
    }

    public void post(Runnable r) {
        synchronized (lock) {
            ensureStarted();
            handler.post(r);
        }
    }
}
