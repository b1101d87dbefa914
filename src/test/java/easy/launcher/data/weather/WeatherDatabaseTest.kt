/*
 * Checks three things about saved weather locations: they are observed live, a place with the same
 * city, state and country replaces the stored row under a new id, and deleting removes the row.
 */
package easy.launcher.data.weather

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.weather.LocationEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testutil.InstantRoomRule

@RunWith(AndroidJUnit4::class)
class WeatherDatabaseTest {

    @get:Rule val room = InstantRoomRule()

    @Test
    fun savedLocationsAreUniquePerPlaceAndCanBeRemoved() {
        val db = room.inMemoryDb(WeatherDatabase::class.java)
        val dao = db.weatherDao()
        var saved: List<LocationEntity> = emptyList()
        // saved always holds the list's latest emission, so the assertions below read the state
        // after each insert or delete.
        dao.getAll().observeForever { saved = it }

        // insert's result is destructured, and its first element is the id passed to findById
        // later.
        val (paris) = dao.insert(LocationEntity(0, 48.85, 2.35, "Paris", "Ile-de-France", "France"))
        dao.insert(LocationEntity(0, 52.52, 13.40, "Berlin", "Berlin", "Germany"))
        // The same city, state and country again replaces the stored place.
        val (parisAgain) = dao.insert(LocationEntity(0, 48.86, 2.34, "Paris", "Ile-de-France", "France"))

        assertEquals(listOf("Berlin", "Paris"), saved.map { it.city }.sorted())
        assertNull(dao.findById(paris))
        assertEquals(48.86, dao.findById(parisAgain)!!.latitude, 0.0)

        assertEquals(1, dao.delete(dao.findById(parisAgain)!!))
        assertEquals(listOf("Berlin"), saved.map { it.city })
        db.close()
    }
}
