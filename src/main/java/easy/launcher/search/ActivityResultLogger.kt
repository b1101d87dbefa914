/*
 * Writes under the parameter key "value" whether an activity result came back with RESULT_OK.
 */
package easy.launcher.search

import android.app.Activity
import androidx.activity.result.ActivityResult

class ActivityResultLogger(private val result: ActivityResult) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(params: MutableMap<String, Any?>) {
        params["value"] = result.resultCode == Activity.RESULT_OK
    }
}
