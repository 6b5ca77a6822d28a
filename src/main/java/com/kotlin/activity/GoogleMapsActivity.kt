package com.kotlin.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.kotlin.view.Toolbar
import j4.b_2
import j4.c
import j4.e_2

class GoogleMapsActivity : AppCompatActivity(), e_2 {

  /**
   * A missing name gives an empty toolbar title and marker text.
   */
  private val hospitalName
    get() = intent.getStringExtra("hospitalName").orEmpty()

  /**
   * This throws NullPointerException if the "latLng" extra is absent. It is read again on each
   * access.
   */
  private val latLng: LatLng
    get() = intent.getParcelableExtra("latLng")!!

  private lateinit var map: c

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_google_maps)

    // The cast throws if R.id.map is missing or is not a SupportMapFragment.
    val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    mapFragment.c1(this)

    val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
    toolbar.setTitle(hospitalName)
  }

  override fun f6(googleMap: c) {
    map = googleMap
    // The location is read once, so the marker and the second call use the same point.
    val location = latLng
    val marker = map.a(MarkerOptions().position(location).i2(hospitalName))
    marker.a()
    map.b(b_2.a(location, 18f))
  }
}
