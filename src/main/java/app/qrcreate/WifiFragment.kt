/*
 * Turns a network name and a passphrase into a WIFI: content string, returning null with errors on
 * the inputs when either value is blank.
 */
package app.qrcreate

import app.binding2.TwoInputBinding

class WifiFragment : BaseBindingFragment<TwoInputBinding>() {
    override fun buildContent(): String? {
                var hasError = false

                if (getBinding().ssidInput.getText().isNullOrBlank()) {
                    getBinding().ssidInput.setError("Network name is required")
                    hasError = true
                } else {
                    getBinding().ssidInput.setError(null)
                }

                // A passphrase is required every time because the security type is fixed to WPA;
                // the output has no form for an open network.
                if (getBinding().passInput.getText().isNullOrBlank()) {
                    getBinding().passInput.setError("Passphrase is required")
                    hasError = true
                } else {
                    getBinding().passInput.setError(null)
                }

                // Both values go in unescaped. For example, "Home" and "secret" give
                // "WIFI:S:Home;T:WPA;P:secret;;".
                return if (!hasError) {
                    "WIFI:S:${(getBinding().ssidInput.getText())};T:WPA;P:${(getBinding().passInput.getText())};;"
                } else {
                    null
                }
            }

        /**
         * The binding is inflated lazily on the first call and reused afterwards.
         */
        override fun getBinding() = bindingDelegate.value


        val bindingDelegate = lazy {
            TwoInputBinding.inflate(layoutInflater)
        }
    }
