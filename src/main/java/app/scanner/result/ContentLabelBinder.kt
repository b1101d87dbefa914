package app.scanner.result

import app.binding2.LabelViewBinding
import app.share.model.Barcode

/**
 * Binds the contents text view with the state provided.
 */
class ContentLabelBinder(private val state: Barcode) : (LabelViewBinding) -> Unit {

    override fun invoke(binding: LabelViewBinding) {
        binding.textView.text = state.contents
    }
}
