/*
 * Builds a wa.me link from a phone number and a message field. The message becomes a text query
 * parameter. buildLink needs the fields in the order createInputs returns them and returns null if
 * either is blank.
 */
package easy.launcher.qrscanner

import android.net.Uri
import android.text.InputType
import androidx.fragment.app.FragmentActivity
import easy.launcher.qrscanner.view.ContentInputLayout
import app.scanner.result.LayoutProvider

class WhatsAppMessageLink : LayoutProvider{
    override fun createInputs(activity: FragmentActivity): List<ContentInputLayout> {
        val phoneNumber = ContentInputLayout(activity, null).apply {
            setLabel(activity.getString(R.string.qr_input_phone_number))
            setHint(activity.getString(R.string.qr_input_phone_number))
            // The phone input class affects only the keyboard shown, and the entered text is still
            // free-form.
            setInputType(InputType.TYPE_CLASS_PHONE)
        }
        val message = ContentInputLayout(activity, null).apply {
            setLabel(activity.getString(R.string.qr_input_message))
            setHint(activity.getString(R.string.qr_input_message))
            setInputType(InputType.TYPE_CLASS_TEXT)
        }
        return listOf(phoneNumber, message)
    }

    /**
     * Validation stops at the first empty field, so only that one shows the required error.
     */
    override fun buildLink(activity: FragmentActivity, inputs: ArrayList<ContentInputLayout>): String? {
        for (input in inputs){
            if (input.getText().isEmpty()){
                input.setError(activity.getString(R.string.required))
                return null
            }
        }

        return "https://wa.me/" + inputs[0].getText() + "?text=" + Uri.encode(inputs[1].getText().toString())
    }
}
