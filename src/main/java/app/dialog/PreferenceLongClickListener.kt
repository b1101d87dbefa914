/*
 * Forwards a view's long click to the preference's own long-click listener, and returns false
 * (unhandled) when it has none.
 */
package app.dialog

import android.view.View
import easy.launcher.preference.MaterialListPreference

class PreferenceLongClickListener(
    private val preference: MaterialListPreference
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val longClickListener = preference.longClickListener

        return longClickListener?.onLongClick(v) ?: false
    }
}
