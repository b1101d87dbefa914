/*
 * Contract for handling a notification's JSON data as a suspend-style call, where the Object
 * result follows the continuation convention.
 */
package app.notifications;

import android.content.Context;

import lang.Unit;

import org.json.JSONObject;

import coroutines.Continuation2;

public interface NotificationDataProcessor {
    public Object processNotificationData(Context context, int finalAndroidNotificationId, JSONObject data, boolean isRestoring, long timestamp, Continuation2<? super Unit> continuation);
}
