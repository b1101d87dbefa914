/*
 * Builds a Telegram t.me link from one username field. createInputs creates it, and buildLink
 * validates it and appends it.
 */
package easy.launcher.qrscanner

import android.text.InputType
import androidx.fragment.app.FragmentActivity
import easy.launcher.qrscanner.view.ContentInputLayout
import app.scanner.result.LayoutProvider

class TelegramLink : LayoutProvider{
    override fun createInputs(activity: FragmentActivity): List<ContentInputLayout> {
        val username = ContentInputLayout(activity, null).apply {
            setLabel(activity.getString(R.string.qr_input_username))
            setHint(activity.getString(R.string.qr_input_username))
            setInputType(InputType.TYPE_CLASS_TEXT)
        }
        return listOf(username)
    }

    /**
     * Null means validation failed, and the first empty field carries the required error.
     */
    override fun buildLink(activity: FragmentActivity, inputs: ArrayList<ContentInputLayout>): String? {
        for (input in inputs){
            if (input.getText().isEmpty()){
                input.setError(activity.getString(R.string.required))
                return null
            }
        }

        return "https://t.me/" + inputs[0].getText()
    }
}
