/*
 * Writes a barcode's geo latitude and longitude into the coordinate form as their toString text. A
 * barcode without geo data throws at the !!.
 */
package app.scanner.result

import app.binding2.CoordinatesTextBinding
import app.share.model.Barcode

class RangeTextBinder(private val result: Barcode) : (CoordinatesTextBinding) -> Unit {

    override fun invoke(binding: CoordinatesTextBinding) {
        val viewModel = result.geo!!
        val lat = viewModel.lat.toString()
        binding.latText.setText(lat)
        val lon = viewModel.lng.toString()
        binding.lonText.setText(lon)
    }
}
