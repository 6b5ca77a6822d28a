/*
 * Opens a map with one marker, titled with the hospital name, at a location passed in the intent.
 * The map loads asynchronously, and the marker and camera are set only in onMapReady.
 */
package com.kotlin.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.kotlin.view.Toolbar

class GoogleMapsActivity : AppCompatActivity(), OnMapReadyCallback {

  private val hospitalName
    get() = intent.getStringExtra("hospitalName").orEmpty()

  /**
   * The non-null assertion throws when no latLng extra was passed; it is read only in onMapReady.
   */
  private val latLng: LatLng
    get() = intent.getParcelableExtra("latLng")!!

  private lateinit var map: GoogleMap

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_google_maps)

    val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    // Returns at once; the activity's onMapReady is called later when the map is ready.
    mapFragment.getMapAsync(this)

    val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
    toolbar.setTitle(hospitalName)
  }

  override fun onMapReady(googleMap: GoogleMap) {
    map = googleMap
    val location = latLng
    val marker = map.addMarker(MarkerOptions().position(location).title(hospitalName))
    marker.showInfoWindow()
    // The camera is centered on the marker at zoom 18, and the marker's info window is opened
    // before the move.
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18f))
  }
}
