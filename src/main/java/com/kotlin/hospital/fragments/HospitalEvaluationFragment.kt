/*
 * Shows a hospital's evaluation reviews through a Koin-provided EvaluationReviewViewModel bound
 * into the layout. onHospitalSelected stores the hospital id in the arguments and keeps the
 * Hospital, and onCreate then reads that id, so the selection must come before onCreate or the id
 * stays 0. When the view is created, the three delegates are built first. Only then does
 * bindViewModels initialize the view model and route its navigation, dialog and analytics events
 * to them, so no observer can fire into an unset lateinit delegate.
 */
package com.kotlin.hospital.fragments

import android.os.Bundle
import android.view.View
import app.ui.callbacks.PagingScrollListener
import com.valravo.sister.R
import com.kotlin.base.observeAmplitude
import com.kotlin.base.observeDialog
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BindingFragment
import com.kotlin.enumeration.EntityType
import com.kotlin.evaluation.viewmodel.EvaluationAnalyticsTracker
import com.kotlin.evaluation.viewmodel.EvaluationNavigator
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel
import com.kotlin.evaluation.viewmodel.dialog.EvaluationDialogManager
import com.kotlin.evaluation.viewmodel.dialog.EvaluationDialogType
import com.kotlin.model.Resource
import com.kotlin.model.hospital.Hospital
import app.databinding.EvaluationScoreBinding
import app.state2.AmplitudeEvent
import app.state2.PendingAction as DialogEvent
import app.state2.Navigation as NavigationEvent
import hospital.listener.HospitalListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HospitalEvaluationFragment : BindingFragment<EvaluationScoreBinding>(),
    HospitalListener {

    /**
     * Read from the arguments in onCreate; it stays 0 when the fragment has no arguments.
     */
    private var hospitalId: Long = 0
    /**
     * Set only by onHospitalSelected; while it is null, the layout receives a null score.
     */
    private var hospital: Hospital? = null

    private lateinit var navigationDelegate: EvaluationNavigator
    private lateinit var dialogDelegate: EvaluationDialogManager
    private lateinit var amplitudeDelegate: EvaluationAnalyticsTracker

    override fun getLayoutResId(): Int {
        return R.layout.hospital_evaluation_review_fragment
    }

    private fun getHospitalId(): Long {
        return hospitalId
    }

    private fun getEventType(): EntityType {
        return EntityType.HOSPITAL
    }

    private fun getEvaluationRealityMessage(): String {
        return Resource.getString(R.string.evaluation_reality_msg)
    }

    private fun bindViewModels() {
        val binding = binding
        val vm = getViewModel<EvaluationReviewViewModel>()
        // Runs each time a view is created, using the id that was read in onCreate.
        vm.initialize(getEventType(), getHospitalId(), "")
        vm.reviewInfoText = getEvaluationRealityMessage()
        // Observed for the view's lifetime, so a view made again on return from the back stack does
        // not add observers to the ones before it.
        vm.observeNavigation(
            viewLifecycleOwner,
        ) { navigationEvent: NavigationEvent ->
            navigationDelegate.navigate(navigationEvent.type, navigationEvent.data)
        }
        vm.observeDialog(
            viewLifecycleOwner,
        ) { dialogEvent: DialogEvent ->
            dialogDelegate.show(dialogEvent.type as EvaluationDialogType, dialogEvent.data)
        }
        vm.observeAmplitude(
            viewLifecycleOwner,
        ) { amplitudeEvent: AmplitudeEvent ->
            amplitudeDelegate.track(amplitudeEvent.type, amplitudeEvent.data)
        }
        // Paging is driven by scrolling, through the view model's pagingController.
        binding.list.addOnScrollListener(PagingScrollListener(vm.pagingController))
        binding.setEvaluationViewModel(vm)
        binding.setScore(hospital?.rating)
    }

    private fun setupDelegates() {
        amplitudeDelegate = EvaluationAnalyticsTracker()
        dialogDelegate = EvaluationDialogManager(requireActivity())
        navigationDelegate = EvaluationNavigator(requireActivity())
        bindViewModels()
    }

    /**
     * Must run before onCreate for the id to reach hospitalId; the Hospital itself is kept only in
     * this field and not in the bundle.
     */
    override fun onHospitalSelected(data: Hospital) {
        val arguments = Bundle()
        arguments.putLong("hospitalId", data.id)
        setArguments(arguments)
        this.hospital = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.hospitalId = if (arguments != null) requireArguments().getLong("hospitalId") else 0
    }

    override fun onResume() {
        // Looked up from the fragment's view model store, so this is the instance bound in
        // bindViewModels; the review-list view is tracked before super.onResume.
        val vm = getViewModel<EvaluationReviewViewModel>()
        vm.trackViewReviewList()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupDelegates()
    }
}
