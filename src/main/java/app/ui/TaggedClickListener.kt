/*
 * Routes a view click by kind to one of four actions on target. Kind 0 calls i9_2.a, kind 1 opens
 * the launcher's search activity, and kind 2 appends a digit to a keypad field. Any other kind
 * runs an AsyncTask with argument 3. target is cast in each branch, so it must match kind.
 */
package app.ui

import android.os.AsyncTask
import android.view.View
import app.databinding.NumericKeypadBinding
import com.inmobi.media.i9_2
import easy.launcher.Launcher

class TaggedClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                val act = target as i9_2
                i9_2.a(act, view)
            }
            1 -> {
                val launcher = target as Launcher
                launcher.startSearchActivity(view, "workspace_search_bar", null)
            }
            2 -> {
                val layout = target as NumericKeypadBinding
                // Each click adds one more character, so three clicks leave "888" at the end of
                // the field.
                layout.inputField.append("8")
            }
            else -> {
                val asyncTask = target as AsyncTask<Int, *, *>
                // AsyncTask.execute throws IllegalStateException unless the task is pending, so
                // other states are skipped.
                if(asyncTask.status == AsyncTask.Status.PENDING) {
                    asyncTask.execute(3)
                }
            }
        }
    }

}
