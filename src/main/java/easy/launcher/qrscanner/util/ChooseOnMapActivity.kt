/*
 * Lets the user pick one point on a Google map and returns it as an activity result. onCreate sets
 * up the toolbar and asks the map fragment for its map. onMapReady installs a tap handler that
 * keeps a single marker and invalidates the menu, so onPrepareOptionsMenu enables Done only once a
 * marker exists. Done writes the marker's coordinates into the launching intent and finishes.
 */
package easy.launcher.qrscanner.util

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import easy.launcher.qrscanner.R

class ChooseOnMapActivity : AppCompatActivity(), OnMapReadyCallback {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var marker: Marker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qr_activity_choose_on_map)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If the container does not hold a SupportMapFragment, the safe cast yields null, the map
        // callback never arrives and Done stays disabled.
        val mapFragment: SupportMapFragment? =
            supportFragmentManager
                .findFragmentById(R.id.map_container)
                .let { it as? SupportMapFragment }
        mapFragment?.getMapAsync(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.qr_activity_choose_on_map, menu)
        return true
    }

    override fun onMapReady(map: GoogleMap) = map.run {
        setOnMapClickListener { position ->
            // a tap moves the single marker to the tapped position
            marker?.remove()
            marker = map.addMarker(MarkerOptions().position(position))
            invalidateOptionsMenu()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_done -> {
                // With no marker no result is set, so the caller gets the default cancelled
                // result; coordinates go in as doubles under "latitude" and "longitude".
                marker?.let { marker ->
                    intent.putExtra("latitude", marker.position.latitude)
                    intent.putExtra("longitude", marker.position.longitude)
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val doneItem = menu?.findItem(R.id.item_done)
        doneItem?.isEnabled = marker != null
        return true
    }
}
