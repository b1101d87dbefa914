/*
 * Three summary-notification updates. Each takes a continuation as its last argument and returns
 * Object, the form Kotlin suspend functions take when called from Java.
 */
package notification;

import lang.Unit;

import coroutines.Continuation2;

public interface NotificationActions {
    Object clearNotificationOnSummaryClick(String key, Continuation2<? super Unit> continuation0);
    Object updatePossibleDependentSummaryOnDismiss(int id, Continuation2<? super Unit> continuation0);
    Object updateSummaryNotificationAfterChildRemoved(String key, boolean immediately, Continuation2<? super Unit> continuation0);
}
