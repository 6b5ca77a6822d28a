/*
 * Opens the hospital-request detail, filter and list screens from an Activity context. Detail and
 * filter start for a result, each with its own code from the companion getters, so the caller's
 * onActivityResult can tell the two apart. The list screen is started without a result.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilter
import com.kotlin.hospital.enter.ui.EnterRequestHospitalDetailActivity
import com.kotlin.hospital.enter.ui.EnterRequestHospitalFilterActivity
import com.kotlin.hospital.enter.ui.EnterRequestHospitalListActivity

class HospitalRequestNavigator(private val context: Context) {

    companion object {
        /**
         * These two codes must stay distinct from each other and from any other request code the
         * same Activity handles.
         */
        private const val REQUEST_HOSPITAL_DETAIL = 3245
        private const val REQUEST_HOSPITAL_FILTER = 3246

        fun getHospitalDetailRequestCode(): Int {
            return REQUEST_HOSPITAL_DETAIL
        }

        fun getHospitalFilterRequestCode(): Int {
            return REQUEST_HOSPITAL_FILTER
        }
    }

    /**
     * 병원 상세 화면으로 이동
     */
    fun openHospitalDetail(hospitalId: Long) {
        val intent = Intent(context, EnterRequestHospitalDetailActivity::class.java).apply {
            putExtra("hospitalId", hospitalId)
        }
        (context as Activity).startActivityForResult(intent, REQUEST_HOSPITAL_DETAIL)
    }

    /**
     * 병원 필터 화면으로 이동
     */
    fun openHospitalFilter(filter: EnterRequestHospitalFilter) {
        val intent = Intent(context, EnterRequestHospitalFilterActivity::class.java).apply {
            // For putExtra to accept the filter, it must fit a Parcelable or Serializable
            // overload.
            putExtra("filter", filter)
        }
        (context as Activity).startActivityForResult(intent, REQUEST_HOSPITAL_FILTER)
    }

    /**
     * 병원 목록 화면으로 이동
     */
    fun openHospitalList() {
        // The cast to Activity is still made even though no result is expected, so a non-Activity
        // context throws ClassCastException here.
        val intent = Intent(context, EnterRequestHospitalListActivity::class.java)
        (context as Activity).startActivity(intent)
    }
}
