/*
 * Builds an SMS content string from a phone number and a message. It returns null and marks each
 * failing input with an error when either value is blank or the number fails isPhoneNumber.
 */
package app.qrcreate

import app.activity2.isPhoneNumber
import app.binding2.MessageFormBinding

class SmsFragment : BaseBindingFragment<MessageFormBinding>() {
    override fun buildContent(): String? {
            var hasError = false
            if (getBinding().phoneInput.getText().isNullOrBlank()) {
                getBinding().phoneInput.setError("Phone is required")
                hasError = true
            } else {
                getBinding().phoneInput.setError(null)
            }

            // Its message replaces the blank-check message on the same input, and hasError only
            // ever changes from false to true.
            if (!isPhoneNumber(getBinding().phoneInput.getText())) {
                getBinding().phoneInput.setError("Invalid phone number")
                hasError = true

            } else {
                getBinding().phoneInput.setError(null)

            }
            if (getBinding().messageInput.getText().isNullOrBlank()) {
                getBinding().messageInput.setError("Message is required")
                hasError = true
            } else {
                getBinding().messageInput.setError(null)

            }
            // Neither part is escaped, so phone "12345" and message "Hi: there" give
            // "SMS:12345:Hi: there".
            return if (hasError) {
                null
            } else {
                "SMS:${getBinding().phoneInput.getText()}:${getBinding().messageInput.getText()}"

            }
        }

    override fun getBinding() = bindingDelegate.value


    val bindingDelegate = lazy {

        MessageFormBinding.inflate(layoutInflater)
    }

}
