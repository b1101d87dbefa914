package app.qrcreate

import android.util.Patterns
import android.webkit.URLUtil
import app.binding2.SingleInputBinding

class UrlFragment : BaseBindingFragment<SingleInputBinding>() {

    override val binding by lazy {
        SingleInputBinding.inflate(layoutInflater)
    }

    override val content: String?
        get() {
            var hasError = false

            if (binding.urlInput.text.isNullOrBlank()) {
                binding.urlInput.error = "URL is required"
                hasError = true
            } else {
                binding.urlInput.error = null
            }

            // Null text is matched as "", which fails, so this message replaces "URL is required".
            if (Patterns.WEB_URL.matcher(binding.urlInput.text ?: "").matches()) {
                binding.urlInput.error = null
            } else {
                binding.urlInput.error = "Invalid URL"
                hasError = true
            }

            return if (!hasError) {
                val content = binding.urlInput.text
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
