/*
 * Fills the email form's recipient, subject and body from the barcode's email data. Subject and
 * body fall back to empty, while the address is set as is.
 */
package app.scanner.result

import app.binding2.EmailFormBinding2
import app.share.model.Barcode

class SecondaryFieldsBinder(private val result: Barcode) : (EmailFormBinding2) -> Unit {

    override fun invoke(binding: EmailFormBinding2) {
        val viewModel = result.email!!
        val address = viewModel.address
        binding.recipientText.setText(address)
        val subject = viewModel.subject.orEmpty()
        binding.subjectText.setText(subject)
        val body = viewModel.body.orEmpty()
        binding.bodyText.setText(body)
    }
}
