package app.scanner.result

import app.binding2.SingleTextBinding
import app.share.model.Barcode

/**
 * Binds the contents text view with the state provided.
 */
class ContentLabelBinder(private val state: Barcode) : (SingleTextBinding) -> Unit {

    override fun invoke(binding: SingleTextBinding) {
        binding.textView.setText(state.contents)
    }
}
