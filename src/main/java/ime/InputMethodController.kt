package ime

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.inputmethod.InputMethodManager
import com.android.inputmethod.latin.utils.UncachedInputMethodManagerUtils
import java.lang.ref.WeakReference

/**
 * Watches the keyboard settings while the user is there from the wizard or the settings: message 0
 * checks every 200 ms whether this keyboard has been enabled and then brings that screen back to
 * the front.
 */
class InputMethodController(activity: Activity, private val imeManager: InputMethodManager) :
    Handler(Looper.getMainLooper()) {

    private val activityRef = WeakReference(activity)

    override fun handleMessage(msg: Message) {
        val activity = activityRef.get() ?: return
        // 0 from the settings and the wizard, 1 from the keyboard promo: the same watch.
        if (msg.what != 0 && msg.what != 1) return
        if (UncachedInputMethodManagerUtils.isThisImeEnabled(activity, imeManager)) {
            activity.startActivity(
                Intent(activity, activity.javaClass)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            return
        }
        sendMessageDelayed(obtainMessage(msg.what), 200)
    }
}
