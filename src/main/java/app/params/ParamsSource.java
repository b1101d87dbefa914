package app.params;

import com.onesignal.common.exceptions.BackendException;

import coroutines.Continuation2;

/**
 * Source that can fetch params from the backend.
 */
public interface ParamsSource {
    /**
     * Suspending fetch; a backend failure surfaces as BackendException.
     */
    Object fetchParams(String appId, String subscriptionId, Continuation2<? super FetchedParams> continuation) throws BackendException;
}
