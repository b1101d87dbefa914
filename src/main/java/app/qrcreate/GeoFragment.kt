/*
 * Builds a geo: content string from a latitude and a longitude that are typed in or picked on a
 * map. Tapping the map button starts ChooseOnMapActivity through resultLauncher. An OK result
 * writes the chosen coordinates into both inputs, and buildContent later reads those inputs,
 * validates them and formats the result.
 */
package app.qrcreate

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding2.LocationFormBinding
import easy.launcher.qrscanner.util.ChooseOnMapActivity

class GeoFragment : BaseBindingFragment<LocationFormBinding>() {
    /**
     * Registration happens in a property initializer, so it runs while the fragment is
     * constructed, before it reaches CREATED, as registerForActivityResult requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            // A cancelled or failed pick leaves both inputs untouched.
            if (it.resultCode == Activity.RESULT_OK){
                val coordinates = it.getQRCoordinates()
                getBinding().latInput.setText(coordinates?.latitude.toString())
                getBinding().lonInput.setText(coordinates?.longitude.toString())
            }
        }

    override fun buildContent(): String? {
            var hasError = false

            if (getBinding().latInput.getText().isNullOrBlank()) {
                getBinding().latInput.setError("Latitude is required")
                hasError = true
            } else {
                getBinding().latInput.setError(null)
            }

            if (getBinding().lonInput.getText().isNullOrBlank()) {
                getBinding().lonInput.setError("Longitude is required")
                hasError = true
            } else {
                getBinding().lonInput.setError(null)
            }

            // The only checks are for blank text, so any text passes; for example, latitude
            // "48.85" and longitude "2.35" give "geo:48.85,2.35".
            return if (hasError) {
                null
            } else {
                "geo:${getBinding().latInput.getText()},${getBinding().lonInput.getText()}"
            }
        }

    override fun getBinding() = bindingDelegate.value


    /**
     * The binding is inflated once, on the first getBinding call, and the map button's click
     * listener is attached at that moment.
     */
    val bindingDelegate = lazy {
        LocationFormBinding.inflate(layoutInflater).apply {
            chooseOnMapButton.listener = View.OnClickListener {
                val intent = Intent(activity, ChooseOnMapActivity::class.java)
                resultLauncher.launch(intent)
            }
        }
    }
}
