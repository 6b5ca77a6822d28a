/*
 * Opens the hospital detail screen for an id passed as the "hospitalId" extra, started for a
 * result.
 */
package com.kotlin.hospital.v2.viewmodel.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.kotlin.hospital.v2.ui.activity.HospitalDetailActivity

class HospitalDetailLauncher(private val context: Context) {

    /**
     * context must be an Activity, or the cast throws.
     */
    fun openHospitalDetail(hospitalId: Long) {
        (context as Activity).startActivityForResult(
            Intent(context, HospitalDetailActivity::class.java).apply {
                putExtra("hospitalId", hospitalId)
            },
            3247
        )
    }

    companion object
}
