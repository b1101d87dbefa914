package app.qrcreate

import androidx.viewbinding.ViewBinding
import app.binding2.TextInputBinding

class TextFragment : BaseBindingFragment<ViewBinding>() {

    override val binding by lazy { TextInputBinding.inflate(layoutInflater) }

    override val content: String?
        get() {
            return when {
                // Blank input sets the error and yields null. Any other text is returned as typed.
                binding.textInput.text.isNullOrBlank() -> {
                    binding.textInput.error = "Text is required"
                    null
                }
                else -> binding.textInput.text
            }
        }
}
