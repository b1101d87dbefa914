package app.scanner.result

import app.binding2.DetailsViewBinding
import app.share.model.Barcode

/**
 * Binds the details view with the [state] provided.
 */
class DetailsBinder(private val state: Barcode) : Function1<DetailsViewBinding, Unit> {

    override fun invoke(binding: DetailsViewBinding) {
        binding.primaryText.text = state.wifi.ssid
        binding.secondaryText.text = state.wifi.password ?: ""
    }
}
