package app.qrcreate

import app.binding2.TwoInputBinding

class WifiFragment : BaseBindingFragment<TwoInputBinding>() {
    override val content: String?
        get() {
                var hasError = false

                if (binding.ssidInput.text.isNullOrBlank()) {
                    binding.ssidInput.error = "Network name is required"
                    hasError = true
                } else {
                    binding.ssidInput.error = null
                }

                // An empty passphrase is rejected, the same as an empty network name.
                if (binding.passInput.text.isNullOrBlank()) {
                    binding.passInput.error = "Passphrase is required"
                    hasError = true
                } else {
                    binding.passInput.error = null
                }

                // Both values go in unescaped. For example, "Home" and "secret" give
                // "WIFI:S:Home;T:2;P:secret;;".
                return if (!hasError) {
                    "WIFI:S:${(binding.ssidInput.text)};T:2;P:${(binding.passInput.text)};;"
                } else {
                    null
                }
            }

        override val binding by lazy {
            TwoInputBinding.inflate(layoutInflater)
        }
    }
