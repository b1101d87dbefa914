/*
 * Adapts a Kotlin two-argument function into an Android broadcast receiver. Each broadcast that
 * arrives with a non-null context and intent is passed to the callback.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Broadcast receiver with a filter and a receiving function.
 */
public final class CallbackReceiver extends BroadcastReceiver {
    public boolean registered;
    public final IntentFilter filter;
    public final Function2<Context, Intent, Unit> callback;

    public CallbackReceiver(IntentFilter filter, Function2<Context, Intent, Unit> callback) {
        this.filter = filter;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts with a null context or intent are dropped without notice, so the callback may
        // rely on both arguments being non-null.
        if (context == null) {
            return;
        }
        if (intent == null) {
            return;
        }

        callback.invoke(context, intent);
    }
}
