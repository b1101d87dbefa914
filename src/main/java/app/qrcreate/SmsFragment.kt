package app.qrcreate

import app.activity2.isPhoneNumber
import app.binding2.MessageFormBinding

class SmsFragment : BaseBindingFragment<MessageFormBinding>() {
    override val content: String?
        get() {
            // All three fields are checked every time, so every error shows together.
            var hasError = false
            if (binding.phoneInput.text.isNullOrBlank()) {
                binding.phoneInput.error = "Phone is required"
                hasError = true
            } else {
                binding.phoneInput.error = null
            }

            // This check always sets or clears the phone error, so it replaces the message from
            // the blank check above.
            if (!binding.phoneInput.text.isPhoneNumber) {
                binding.phoneInput.error = "Invalid phone number"
                hasError = true

            } else {
                binding.phoneInput.error = null

            }
            if (binding.messageInput.text.isNullOrBlank()) {
                binding.messageInput.error = "Message is required"
                hasError = true
            } else {
                binding.messageInput.error = null

            }
            // Neither part is escaped, so a colon in the message stays as typed. For example:
            // "SMS:5550100:hello".
            return if (hasError) {
                null
            } else {
                "SMS:${binding.phoneInput.text}:${binding.messageInput.text}"

            }
        }

    override val binding: MessageFormBinding by lazy {

        MessageFormBinding.inflate(layoutInflater)
    }

}
