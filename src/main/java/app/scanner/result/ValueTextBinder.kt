/*
 * Shows the barcode's phone number in the phone field. It throws when the barcode has no phone
 * data.
 */
package app.scanner.result

import app.binding2.PhoneTextBinding
import app.share.model.Barcode

class ValueTextBinder(private val result: Barcode) : (PhoneTextBinding) -> Unit {

    override fun invoke(binding: PhoneTextBinding) {
        val phoneNumber = result.phone!!.number
        binding.phoneText.setText(phoneNumber)
    }
}
