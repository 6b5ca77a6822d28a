/*
 * Shows a banner image whose URL comes from a string resource: the first click listener opens a
 * fixed in-app deep link and the second closes the screen.
 */
package com.kotlin.activity.hospital

import android.os.Bundle
import android.view.View
import com.valravo.sister.R
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.util.DeepLinkHandler
import app.databinding.ImageBinding

class HospitalConsultationResultActivity : BaseActivity<ImageBinding>() {

    override val activityType: ActivityType
        get() = ActivityType.HOSPITAL_CONSULTATION_RESULT

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onBannerClicked(view: View) {
        // The link target is fixed, and the activity stays open after the link is opened because
        // no finish follows.
        DeepLinkHandler.openDeepLink(this, "hbeauty:///post/125")
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        binding.setText(getString(R.string.consultation_marketing_banner_image_url))
        // Both listeners are function references, and the clicked view is ignored in each.
        binding.setSecondClickListener(::onCloseClicked)
        binding.setFirstClickListener(::onBannerClicked)
    }

    override val layoutResId: Int
        get() = R.layout.activity_hospital_consultation_result
}
