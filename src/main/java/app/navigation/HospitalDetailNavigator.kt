/*
 * Starts the hospital detail screen for a result from an Activity context. The companion request
 * code is exposed through getRequestCode so callers can match the result in onActivityResult.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.kotlin.hospital.activity.HospitalDetailRenewActivity
import com.kotlin.hospital.enums.HospitalTab

class HospitalDetailNavigator(private val context: Context) {

    companion object {
        private const val REQUEST_HOSPITAL_DETAIL = 829

        fun getRequestCode(): Int {
            return REQUEST_HOSPITAL_DETAIL
        }
    }

    /**
     * 병원 상세 화면으로 이동
     */
    fun goHospitalDetail(
        hid: Long,
        tab: HospitalTab? = null,
        treatmentProductId: Long? = null
    ) {
        val intent = Intent(context, HospitalDetailRenewActivity::class.java).apply {
            putExtra("hid", hid)
            // Optional extras are added only when non-null, so the receiver sees no default_tab or
            // treatment_product_id key at all when they are omitted.
            if (tab != null) putExtra("default_tab", tab)
            if (treatmentProductId != null) putExtra("treatment_product_id", treatmentProductId)
        }
        (context as Activity).startActivityForResult(intent, REQUEST_HOSPITAL_DETAIL)
    }

}
