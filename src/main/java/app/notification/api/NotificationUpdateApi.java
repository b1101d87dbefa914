/*
 * Backend calls that mark a notification as opened or received for a given app, notification,
 * subscription and device type. Both take a trailing continuation argument and declare
 * BackendException; the received call also declares JSONException.
 */
package app.notification.api;

import com.onesignal.common.exceptions.BackendException;

import oi.x_2;

import org.json.JSONException;

import ti.d;

public interface NotificationUpdateApi {
    Object updateNotificationAsOpened(
            String appId,
            String notificationId,
            String subscriptionId,
            m6.a_2.b_2 deviceType,
            d<? super x_2> continuation
    ) throws BackendException;

    Object updateNotificationAsReceived(
            String appId,
            String notificationId,
            String subscriptionId,
            m6.a_2.b_2 deviceType,
            d<? super x_2> continuation
    ) throws BackendException, JSONException;

}
