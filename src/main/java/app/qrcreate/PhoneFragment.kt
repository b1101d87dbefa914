/*
 * Checks a typed phone number and turns it into a tel: content string, or returns null and shows
 * an error on the input.
 */
package app.qrcreate

import app.activity2.isPhoneNumber
import app.binding2.PhoneInputBinding

class PhoneFragment : BaseBindingFragment<PhoneInputBinding>() {
    override fun buildContent(): String? {
            var hasError = false

            if (getBinding().phoneInput.getText().isNullOrBlank()) {
                getBinding().phoneInput.setError("Phone is required")
                hasError = true
            } else {
                getBinding().phoneInput.setError(null)
            }
            val inputText = getBinding().phoneInput.getText()
            // This check runs even after the blank check has failed, and its setError overwrites
            // that message; hasError is never reset, so a blank input still yields null.
            if (isPhoneNumber(inputText)) {
                getBinding().phoneInput.setError(null)
            } else {
                getBinding().phoneInput.setError("Invalid phone number")
                hasError = true
            }
            // Valid input "12345" gives "tel:12345".
            return if (hasError) {
                null
            } else {
                "tel:${getBinding().phoneInput.getText()}"
            }
        }

    override fun getBinding() = bindingDelegate.value


    val bindingDelegate = lazy {
        PhoneInputBinding.inflate(layoutInflater)
    }

}
