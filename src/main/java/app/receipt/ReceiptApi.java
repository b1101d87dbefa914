/*
 * Declares one call that takes three strings and a continuation resumed with Unit; it may throw
 * JSONException.
 */
package app.receipt;

import runtime.Unit;

import org.json.JSONException;

import coroutines.Continuation2;

public interface ReceiptApi {
    Object sendReceiveReceipt(String str, String str2, String str3, Continuation2<? super Unit> continuation2) throws JSONException;
}
