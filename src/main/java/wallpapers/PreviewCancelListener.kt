/*
 * Restores the activity's action bar when a dialog is cancelled, undoing the hide from applying a
 * wallpaper.
 */
package wallpapers

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity

class PreviewCancelListener(private val activity: AppCompatActivity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        activity.supportActionBar?.show()
    }
}
