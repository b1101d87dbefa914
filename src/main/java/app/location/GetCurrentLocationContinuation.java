/*
 * Holds the suspended state of LocationService.getCurrentLocation between resumptions: a label,
 * the last result passed in and a saved value. On resumption it stores the result, marks the label
 * and calls getCurrentLocation again with itself.
 */
package app.location;

import app.coroutines.Continuation2;

// Continuation state of LocationService.getCurrentLocation.
@vi.e(c = "easy.launcher.data.location.LocationService", f = "LocationService.kt", l = {32, 32, 35}, m = "getCurrentLocation")
public final class GetCurrentLocationContinuation extends vi.c {
    public int label;
    public final LocationService service;
    public Object result;
    public Object savedValue;

    public GetCurrentLocationContinuation(LocationService service, Continuation2<? super GetCurrentLocationContinuation> continuation) {
        super((Continuation2) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, so 1 becomes 0x80000001, before re-entering the service.
        this.label |= Integer.MIN_VALUE;
        return service.getCurrentLocation(this);
    } // invokeSuspend
}
