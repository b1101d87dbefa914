/*
 * Adds the barcode's format name and type to the given parameter map, replacing any values already
 * under those keys.
 */
package app.scanner.fragment

import app.share.model.Barcode

class FormatEventLogger(private val event: Barcode) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(params: MutableMap<String, Any?>) {
        params["format"] = event.formatName
        params["type"] = event.type
    }
}
