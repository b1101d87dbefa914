/*
 * Forwards the user-present broadcast to a caller-supplied callback. register adds the receiver
 * with a high-priority filter only once for each instance, and onReceive ignores calls that carry
 * a null context or intent.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

public class UserPresentReceiver(
    public val callback: (Context, Intent) -> Unit,
) : BroadcastReceiver() {

    public val filter: IntentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_USER_PRESENT)
        priority = IntentFilter.SYSTEM_HIGH_PRIORITY
    }

    public var registered: Boolean = false

    fun register(context: Context) {
        if (registered) return
        registered = true
        // From Android 13 (TIRAMISU) a receiver registered at runtime has to state whether it is
        // exported, so the flag is passed only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val context = context ?: return
        val intent = intent ?: return
        callback.invoke(context, intent)
    }
}
