/*
 * Shows one hospital on a map. showDetail sets the toolbar title, asks the view to set up its map
 * and labels the screen. As the OnMapReadyCallback, onMapReady places a marker at latLng, opens
 * infoWindow on it and then moves the camera there.
 */
package com.kotlin.presenter

import app.view.contract.TextInputView
import com.kotlin.enumeration.ActivityType
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker

class HospitalMapPresenter(
    private val view: TextInputView,
    private val hospitalName: String,
    private val latLng: LatLng,
    private val infoWindow: InfoWindow
) : CoroutinePresenter(),
    OnMapReadyCallback {

    private fun moveCameraTo(latLng: LatLng, naverMap: NaverMap) {
        // The move is done in two steps, first scrolling to the point and then setting zoom level
        // 14.
        naverMap.moveCamera(CameraUpdate.scrollTo(latLng))
        naverMap.moveCamera(CameraUpdate.zoomTo(14.0))
    }

    private fun addMarker(latLng: LatLng, map: NaverMap) {
        infoWindow.open(
            Marker().apply {
                this.position = latLng
                this.map = map
            }
        )
    }

    override fun onMapReady(naverMap: NaverMap) {
        addMarker(latLng = latLng, map = naverMap)
        moveCameraTo(latLng = latLng, naverMap = naverMap)
    }

    fun showDetail() {
        view.setToolbarTitle(hospitalName)
        view.setupMap()
        view.setTrackedScreen(type = ActivityType.HOSPITAL_MAP_DETAIL)
    }
}
