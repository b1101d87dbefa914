/*
 * Receives the outcome of each ANR report that AnrWatchdog sends and only logs it at debug level;
 * neither callback retries or changes any stored reports.
 */
package anr;

import logging.Logger;

import com.cyratra.lightnetwork.protocols.http.HttpError;
import com.cyratra.lightnetwork.protocols.http.HttpManager;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

public final class KustoResponseListener implements HttpManager.NetworkResponse {
    @Override // com.cyratra.lightnetwork.protocols.http.HttpManager.NetworkResponse
    public final void onError(HttpError httpError) {
        // The error is logged in its string form and nothing is rethrown, so a failed send is
        // dropped here.
        int i = AnrWatchdog.NO_ERROR;
        Logger.debug("a", "TBLANRHandler | reportFailureToKusto() | Fetch failure, error: " + httpError);
    }

    @Override // com.cyratra.lightnetwork.protocols.http.HttpManager.NetworkResponse
    public final void onResponse(HttpResponse httpResponse) {
        int i = AnrWatchdog.NO_ERROR;
        Logger.debug("a", "TBLANRHandler | reportSuccessToKusto() | Fetch success, response: " + httpResponse);
    }
}
