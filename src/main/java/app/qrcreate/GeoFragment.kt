package app.qrcreate

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding2.LocationFormBinding

/**
 * Fills in coordinates picked on a map and builds a geo: string from the latitude and longitude
 * fields.
 */
class GeoFragment : BaseBindingFragment<LocationFormBinding>() {
    /**
     * Registered in a property initializer, so it happens while the fragment is constructed,
     * before it starts, as the result API requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == Activity.RESULT_OK){
                val coordinates = it.getQRCoordinates()
                binding.latInput.setText(coordinates?.latitude.toString())
                binding.lonInput.setText(coordinates?.longitude.toString())
            }
        }

    override val content: String?
        get() {
            // Both fields are always checked, so both errors can show at once.
            var hasError = false

            if (binding.latInput.text.isNullOrBlank()) {
                binding.latInput.error = "Latitude is required"
                hasError = true
            } else {
                binding.latInput.error = null
            }

            if (binding.lonInput.text.isNullOrBlank()) {
                binding.lonInput.error = "Longitude is required"
                hasError = true
            } else {
                binding.lonInput.error = null
            }

            // Only blankness is checked, not numeric form. For example, 48.85 and 2.35 give
            // "geo:48.85,2.35".
            return if (hasError) {
                null
            } else {
                "geo:${binding.latInput.text},${binding.lonInput.text}"
            }
        }

    override val binding by lazy {
        LocationFormBinding.inflate(layoutInflater).apply {
            chooseOnMapButton.setListener {
                val intent = Intent(activity, PickLocationActivity::class.java)
                resultLauncher.launch(intent)
            }
        }
    }
}
