package app.qrcreate

import app.activity2.isPhoneNumber
import app.binding2.PhoneInputBinding

class PhoneFragment : BaseBindingFragment<PhoneInputBinding>() {
    override val content: String?
        get() {
            var hasError = false

            if (binding.phoneInput.text.isNullOrBlank()) {
                binding.phoneInput.error = "Phone is required"
                hasError = true
            } else {
                binding.phoneInput.error = null
            }
            // This check runs even after the blank check fails, and it always sets or clears the
            // error, so its message replaces the earlier one.
            val inputText = binding.phoneInput.text
            if (inputText.isPhoneNumber) {
                binding.phoneInput.error = null
            } else {
                binding.phoneInput.error = "Invalid phone number"
                hasError = true
            }
            // The number goes in as typed, for example "tel:+15550100".
            return if (hasError) {
                null
            } else {
                "tel:${binding.phoneInput.text}"
            }
        }

    override val binding by lazy {
        PhoneInputBinding.inflate(layoutInflater)
    }

}
