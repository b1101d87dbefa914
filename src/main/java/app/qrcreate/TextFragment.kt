/*
 * Returns the typed text unchanged as the content, or returns null with a "Text is required" error
 * when the text is blank.
 */
package app.qrcreate

import androidx.viewbinding.ViewBinding
import app.binding2.TextInputBinding

class TextFragment : BaseBindingFragment<TextInputBinding>() {

    override fun getBinding() = bindingDelegate.value


    val bindingDelegate = lazy { TextInputBinding.inflate(layoutInflater) }

    /**
     * setError is called only on failure; a valid input returns without touching the error.
     */
    override fun buildContent(): String? {
            return when {
                getBinding().textInput.getText().isNullOrBlank() -> {
                    getBinding().textInput.setError("Text is required")
                    null
                }
                else -> getBinding().textInput.getText()
            }
        }
}
