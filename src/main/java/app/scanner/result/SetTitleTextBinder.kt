package app.scanner.result

import app.binding2.ContentTextBinding
import app.share.model.Barcode

/**
 * The function that sets the content text of the barcode.
 */
class SetTitleTextBinder(private val result: Barcode) : (ContentTextBinding) -> Unit {

    override fun invoke(binding: ContentTextBinding) {
        val codeText = result.contents
        // Shows the decoded contents unchanged, whatever the barcode type.
        binding.contentLayout.setText(codeText)
    }
}
