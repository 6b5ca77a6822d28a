/*
 * Shows a single hospital on a map with an info window labelled with the hospital's name. onCreate
 * reads the coordinates and name from the intent and builds HospitalMapPresenter with this
 * activity as its view. The presenter is passed to getMapAsync in setupMap, so it receives the map
 * once the map is ready.
 */
package com.kotlin.activity

import android.os.Bundle
import app.view.contract.TextInputView
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.presenter.HospitalMapPresenter
import com.kotlin.view.Toolbar
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.MapFragment
import com.naver.maps.map.overlay.InfoWindow

class NaverMapActivity : BaseActivity(), TextInputView {

    private fun getLatLng(): LatLng {
        // The latLng extra is required, and the `!!` throws if it is missing.
        return intent.getParcelableExtra("latLng")!!
    }

    /**
     * A missing name becomes an empty string, which the info window then shows.
     */
    private fun getHospitalName(): String {
        return intent.getStringExtra("hospitalName") ?: ""
    }

    private fun createInfoWindow(hospitalName: String): InfoWindow {
        return InfoWindow().also {
            it.adapter = HospitalInfoAdapter(hospitalName, this)
        }
    }


    override fun setToolbarTitle(title: String) {
        findViewById<Toolbar>(ViewIds.toolbar).setTitle(title)
    }

    override fun setupMap() {
        val fragmentManager = supportFragmentManager
        // Reuses a map fragment already attached under R.id.map, such as one restored after
        // recreation. Only when none exists does it add a new one, which avoids stacking
        // duplicates.
        val mapFragment = fragmentManager.findFragmentById(R.id.map) as MapFragment? ?: MapFragment.newInstance().also {
            fragmentManager.beginTransaction().add(R.id.map, it).commit()
        }
        mapFragment.getMapAsync(presenter)
    }

    /**
     * Assigned in onCreate. setupMap reads it, so setupMap must not run before onCreate.
     */
    private lateinit var presenter: HospitalMapPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.naver_map_activity)
        val hospitalName = getHospitalName()
        presenter = HospitalMapPresenter(this, hospitalName, getLatLng(), createInfoWindow(hospitalName))
        presenter.showDetail()
    }

    /**
     * Returns the same hospital name for any info window it is attached to.
     */
    class HospitalInfoAdapter(private val hospitalName: String, activity: NaverMapActivity) : InfoWindow.DefaultTextAdapter(activity) {
        override fun getText(infoWindow: InfoWindow): CharSequence {
            return hospitalName
        }
    }
}
