/*
 * Room row for a saved place, also Parcelable so it can be passed in a Bundle or Intent. A
 * secondary constructor builds a new row from a location lookup result.
 */
package app.weather

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.ralvolia.api.location.model.LocationResult
import kotlinx.parcelize.Parcelize

/**
 * The unique index allows only one row per city, state and country, whatever the coordinates.
 */
@Entity(
    tableName = "location",
    indices = [Index(
        value = ["city", "state", "country"],
        unique = true
    )]
)
@Parcelize
data class LocationEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val latitude: Double,
    val longitude: Double,
    val city: String,
    val state: String,
    val country: String,
) : Parcelable {

    /**
     * Setting id to 0 lets Room assign the key on insert. A missing area or country becomes an
     * empty string, so two results with the same city and no state share one index entry.
     */
    constructor(locationResult: LocationResult) : this(
        id = 0,
        latitude = locationResult.latitude!!,
        longitude = locationResult.longitude!!,
        city = locationResult.name!!,
        state = locationResult.area1Name ?: "",
        country = locationResult.countryName ?: "",
    )
}
