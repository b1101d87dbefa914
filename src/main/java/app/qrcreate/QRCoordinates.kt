package app.qrcreate

import androidx.activity.result.ActivityResult
import com.google.android.gms.maps.model.LatLng

/** The point ChooseOnMapActivity returns in its "latitude"/"longitude" extras; null when it returned none. */
fun ActivityResult.getQRCoordinates(): LatLng? {
    val data = data ?: return null
    if (!data.hasExtra("latitude") || !data.hasExtra("longitude")) return null
    return LatLng(data.getDoubleExtra("latitude", 0.0), data.getDoubleExtra("longitude", 0.0))
}
