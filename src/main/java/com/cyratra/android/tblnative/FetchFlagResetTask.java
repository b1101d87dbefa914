package com.cyratra.android.tblnative;

/**
 * Task that resets the fetching flag of the fetch queue.
 */
public final class FetchFlagResetTask implements Runnable {

    public final FetchQueue mTaboolaNativeFetchQueue;

    public FetchFlagResetTask(final FetchQueue taboolaNativeFetchQueue) {
        mTaboolaNativeFetchQueue = taboolaNativeFetchQueue;
    }

    /**
     * Only clears mIsFetching. It neither pops nor fetches the next pending unit.
     */
    @Override
    public final void run() {
        mTaboolaNativeFetchQueue.mIsFetching = false;
    }
}
