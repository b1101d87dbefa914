/*
 * Connects to the Wi-Fi network described by the barcode. A barcode with no wifi data throws at
 * the !!.
 */
package app.scanner.result

import android.content.Context
import app.qr.connectWifi
import app.share.model.Barcode

class OpenDetailAction(private val result: Barcode) : (Context) -> Unit {

    override fun invoke(ctx: Context) {
        val viewModel = result.wifi!!
        viewModel.connectWifi(ctx)
    }
}
