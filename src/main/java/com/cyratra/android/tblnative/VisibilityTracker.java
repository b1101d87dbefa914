/*
 * Runs a visibility check on a TBLImageView or TBLTextView from the main looper. After
 * startTracking, a check runs every 400 ms until a scroll is seen or 5000 ms have passed, and each
 * handled scroll schedules one more check 300 ms later. The attached flag makes start and stop
 * idempotent, and stopTracking removes the scroll listener and any pending checks.
 */
package com.cyratra.android.tblnative;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

public final class VisibilityTracker {
    public final View view;
    public final Handler handler;
    public long startTime;
    public boolean attached = false;
    public boolean scrolled = false;
    public long lastScrollTime = 0;

    public VisibilityTracker(View view) {
        this.view = view;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            long currentTime = System.currentTimeMillis();

            // Scrolls within 100 ms of the last handled one are dropped: with the last at 1000, a
            // scroll at 1080 is ignored and one at 1101 is handled; while lastScrollTime is 0, the
            // first scroll passes.
            if ((lastScrollTime + 100) >= currentTime) {
                return;
            }
            scrolled = true;
            lastScrollTime = currentTime;

            // Cancelling the pending check first leaves a single check, 300 ms after the latest
            // handled scroll.
            handler.removeCallbacks(scrollCheckRunnable);

            handler.postDelayed(scrollCheckRunnable, 300);
        }
    };

    public final Runnable scrollCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (view == null) return;

            // Views of any other type get no check.
            if (view instanceof TBLImageView) {
                ((TBLImageView) view).checkVisibility();
            } else if (view instanceof TBLTextView) {
                ((TBLTextView) view).checkVisibility();
            }
        }
    };

    public final Runnable periodicCheckRunnable = new Runnable() {
        @Override
        public void run() {
            boolean fiveSecondsOver = startTime + 5000 <= System.currentTimeMillis();
            // The check is posted again 400 ms later only when no scroll was seen and fewer than
            // 5000 ms have passed since startTracking.
            if (!scrolled && !fiveSecondsOver) {
                if (handler != null) {
                    handler.postDelayed(periodicCheckRunnable, 400);
                }
            }
            // The check runs on this pass even when no further pass was scheduled.
            if (view == null) return;
            if (view instanceof TBLImageView) {
                ((TBLImageView) view).checkVisibility();
            } else if (view instanceof TBLTextView) {
                ((TBLTextView) view).checkVisibility();
            }
        }
    };

    public synchronized void startTracking() {
        if (!attached) {
            attached = true;
            startTime = System.currentTimeMillis();

            handler.postDelayed(periodicCheckRunnable, 400);
            view.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    public synchronized void stopTracking() {
        if (attached) {
            attached = false;

            view.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            handler.removeCallbacks(scrollCheckRunnable);

            handler.removeCallbacks(periodicCheckRunnable);
        }
    }
}
