/*
 * Screen that shows one doctor's details, loaded by the doctor ID passed in the intent. With a
 * valid ID, onCreate builds the two delegates and binds the view model. The view model then starts
 * the detail request and forwards its navigation and analytics events to those delegates. A
 * finished consultation request reported back through onActivityResult shows a success dialog.
 */
package com.kotlin.doctor.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valravo.sister.R
import com.kotlin.base.observeAmplitude
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BaseActivity
import com.kotlin.consultation.ui.ConsultationSuccessDialog
import com.kotlin.doctor.viewmodel.DoctorViewModel
import com.kotlin.doctor.viewmodel.delegate.AmplitudeEventDispatcher
import com.kotlin.doctor.viewmodel.delegate.DoctorEventHandler
import com.kotlin.enumeration.ActivityType
import com.kotlin.util.DeepLinkHandler
import app.databinding.ConsultationButtonsBinding
import consultation.navigation.ConsultationNavigator
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DoctorDetailActivity : BaseActivity<ConsultationButtonsBinding>() {

    override val activityType: ActivityType
        get() = ActivityType.DOCTOR_DETAIL

    override val layoutResId: Int
        get() = R.layout.activity_doctor_detail

    private lateinit var navigationDelegate: DoctorEventHandler

    private lateinit var amplitudeDelegate: AmplitudeEventDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as 0, so both an absent ID and a non-positive ID end the screen
        // before the delegates or the view model are set up.
        if (getDoctorId() <= 0) {
            DeepLinkHandler.showToastMessage(R.string.wrong_state_please_restart)
            finish()
            return
        }
        initViewModels()
    }

    /**
     * Both delegates must exist before observeViewModel, since its navigation and analytics
     * observers call into them.
     */
    private fun initViewModels() {
        navigationDelegate = DoctorEventHandler(
                this, getViewModel<DoctorViewModel>()
        )
        amplitudeDelegate = AmplitudeEventDispatcher()

        observeViewModel()
    }

    private fun getDoctorId(): Long =
            intent.getLongExtra("keyDoctorId", 0L)

    private fun observeViewModel() {
        binding.apply {
            setDoctorViewModel(getViewModel<DoctorViewModel>()
                    .apply {
                        requestDoctorDetail(getDoctorId())
                        observeNavigation(this@DoctorDetailActivity) { navigation ->
                            navigationDelegate.navigate(navigation.type, navigation.data)
                        }
                        observeAmplitude(this@DoctorDetailActivity) { amplitude ->
                            amplitudeDelegate.trackEvent(amplitude.type, amplitude.data)
                        }
                    })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ConsultationNavigator.REQUEST_CONSULTATION_REQUEST && resultCode == Activity.RESULT_OK) {
            // Only a result code of OK for the consultation request code shows the dialog;
            // cancelled or other results are ignored.
            ConsultationSuccessDialog(this).show()
        }
    }

    companion object
}
