/*
 * Shows a barcode's SMS data, with the phone number as secondary text and the message, or an empty
 * string, as primary.
 */
package app.scanner.result

import app.binding2.TextPairBinding
import app.share.model.Barcode

class ResultTextBinder(private val state: Barcode) : (TextPairBinding) -> Unit {

    override fun invoke(binding: TextPairBinding) {
        binding.secondaryText.setText(state.sms!!.phoneNumber)
        binding.primaryText.setText(state.sms!!.message ?: "")
    }
}
