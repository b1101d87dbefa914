/*
 * Validates a typed URL and turns it into a network URL for the content. It returns null with an
 * error on the input when the text is blank or does not match the web URL pattern.
 */
package app.qrcreate

import android.util.Patterns
import android.webkit.URLUtil
import app.binding2.SingleInputBinding

class UrlFragment : BaseBindingFragment<SingleInputBinding>() {

    override fun getBinding() = bindingDelegate.value


    val bindingDelegate = lazy {
        SingleInputBinding.inflate(layoutInflater)
    }

    override fun buildContent(): String? {
            var hasError = false

            if (getBinding().urlInput.getText().isNullOrBlank()) {
                getBinding().urlInput.setError("URL is required")
                hasError = true
            } else {
                getBinding().urlInput.setError(null)
            }

            // Null text is matched as an empty string, and this result overwrites the blank-check
            // message.
            if (Patterns.WEB_URL.matcher(getBinding().urlInput.getText() ?: "").matches()) {
                getBinding().urlInput.setError(null)
            } else {
                getBinding().urlInput.setError("Invalid URL")
                hasError = true
            }

            return if (!hasError) {
                val content = getBinding().urlInput.getText()
                if (!URLUtil.isNetworkUrl(content)) {
                    "https://$content"
                } else {
                    content
                }
            } else {
                null
            }
        }
}
