package app.scanner.result

import app.binding2.TextPairBinding
import app.share.model.Barcode

/**
 * Binds the details view with the [state] provided.
 */
class DetailsBinder(private val state: Barcode) : Function1<TextPairBinding, Unit> {

    override fun invoke(binding: TextPairBinding) {
        binding.primaryText.setText(state.wifi!!.ssid)
        binding.secondaryText.setText(state.wifi!!.password ?: "")
    }
}
