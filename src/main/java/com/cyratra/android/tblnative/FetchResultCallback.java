package com.cyratra.android.tblnative;

/**
 * Callback that can be implemented by an element that should be notified when
 * a fetch attempt is finished.
 */
public interface FetchResultCallback {

    /**
     * Sends the result of a fetch attempt to the implemented class.
     *
     * @param result result of the fetch attempt.
     */
    void onFetchResult(int result);
}
