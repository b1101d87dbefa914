/*
 * Serialises fetches of native units. Units wait in mPendingUnits as weak references. popAndFetch
 * takes the head unit and starts managedFetch on it, and the result callback calls popAndFetch
 * again, so units are fetched one at a time until the list is empty and mIsFetching returns to
 * false. Units that have been garbage-collected are skipped. On each result a random sample of
 * about one in ten slow successes (result 0 taking over 3 seconds) and timeouts (result 2) is
 * reported through the network manager's kusto handler.
 */
package com.cyratra.android.tblnative;

import android.os.Handler;
import android.os.Looper;

import com.cyratra.android.annotations.TBL_FETCH_CONTENT_POLICY;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.handlers.TBLKustoHandler;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import config.SdkConfig;
import kusto.KustoEvent;
import logging.Logger2;

/**
 * Stores a queue of all TBLNatives that should be fetched.
 * The units are fetched one after another.
 */
public final class FetchQueue {

    /**
     * Constants for this class.
     */
    public static final int CLASS_MARKER = 0;
    /**
     * Default value, replaced in the constructor by the "syncUnitsTimeout" option. A non-numeric
     * option value makes Long.parseLong throw out of the constructor.
     */
    public long mSyncUnitsTimeout = 12000;

    /**
     * Set to true when a unit is popped and back to false when the queue is found empty;
     * FetchQueueResetTask-style callers such as FetchFlagResetTask can also clear it.
     */
    public boolean mIsFetching;

    /**
     * Weak references let a queued unit be collected before its turn; get() then returns null and
     * the entry is skipped.
     */
    public final LinkedList<WeakReference<TBLNativeUnit>> mPendingUnits = new LinkedList<>();

    public final TBLNetworkManager mNetworkManager;
    public final Handler mainHandler;

    @TBL_FETCH_CONTENT_POLICY
    public String mFetchPolicy = "serial";

    public FetchQueue(SdkConfig taboolaPreferences,
               final TBLNetworkManager networkManager) {
        mNetworkManager = networkManager;
        mIsFetching = false;
        mainHandler = new Handler(Looper.getMainLooper());
        mSyncUnitsTimeout = Long.parseLong(taboolaPreferences.getTaboolaSdkStringOption(null, "syncUnitsTimeout", String.valueOf(mSyncUnitsTimeout)));
    }

    public final void popAndFetch() {

        // The empty check ends the recursive chain and is what clears the fetching flag.
        if (mPendingUnits.isEmpty()) {
            mIsFetching = false;
            return;
        }

        mIsFetching = true;
        // pop is safe because the list is non-empty here. The referent may already be gone, which
        // is handled below.
        final TBLNativeUnit nativeUnit = mPendingUnits.pop().get();
        if (nativeUnit != null) {
            // Gets the content for the TBLNative unit.
            nativeUnit.managedFetch(new FetchResultCallback() {
                @Override
                public void onFetchResult(int result) {
                    int marker = CLASS_MARKER;
                    Logger2.d("c", "TBLClassicFetchQueue | recursivelyPopAndFetch() | fetchOnQueue() returned result = " + result);
                    // Pop the next Unit in the queue.
                    popAndFetch();
                    // Example: if mLastExecuteTimeForAnalytics is 4500 ms in the past, 4500 > 3000
                    // passes. Math.random() * 10 <= 1 holds for random values up to 0.1, so about
                    // 10% of such fetches send one event.
                    if (result == 0) {
                        // Reports a sample of the successful fetches that took longer than 3 seconds to kusto
                        if (System.currentTimeMillis() - nativeUnit.mLastExecuteTimeForAnalytics > TimeUnit.SECONDS.toMillis(3)
                                && Math.random() * 10 <= 1) {
                            long timeStamp = nativeUnit.mLastExecuteTimeForAnalytics;
                            final KustoEvent kustoEvent = new KustoEvent(new Throwable(String.format("TBLNative fetch request, time took - %sms ", System.currentTimeMillis() - timeStamp)));
                            TBLKustoHandler kustoHandler = mNetworkManager.getKustoHandler();
                            if (kustoHandler != null)
                                kustoHandler.sendEventToKusto(kustoEvent, new KustoSuccessReporter());
                        }
                    }
                    // The same roughly one-in-ten sampling applies to results of 2, which are
                    // reported as timeouts.
                    if (result == 2 && Math.random() * 10 <= 1) {
                        final KustoEvent kustoEvent = new KustoEvent(new Throwable("TBLNative fetch request timed out."));
                        TBLKustoHandler kustoHandler = mNetworkManager.getKustoHandler();
                        if (kustoHandler != null)
                            kustoHandler.sendEventToKusto(kustoEvent, new KustoTimeoutReporter());
                    }
                }
            });
        } else {
            // Fetching one was skipped because of a null WeakReference, move on to the next one.
            popAndFetch();
        }
    }
}
