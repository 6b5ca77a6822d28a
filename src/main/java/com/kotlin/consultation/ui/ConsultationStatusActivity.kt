/*
 * Shows a paged list of consultations with a banner. onCreate builds the navigation handler and
 * then resolves ConsultationViewModel with this activity as its owner. It forwards the view
 * model's navigation events to the handler, attaches paging to the recycler view, starts the first
 * refresh and banner request, and binds the model to the layout. Results that come back from the
 * chatting, consultation request, evaluation and purchase screens are passed to the view model,
 * looked up again with the same owner and class, so the list can update the changed entry.
 * setUpNavigation must run before the observer is registered, because every navigation event reads
 * navigationDelegate.
 */
package com.kotlin.consultation.ui

import android.content.Intent
import android.os.Bundle

import com.valravo.sister.R
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BaseActivity
import com.kotlin.consultation.ConsultationViewModel
import com.kotlin.enumeration.ActivityType
import com.kotlin.model.consultation.Consultation
import com.kotlin.model.consultation.Purchase
import consultation.navigation.ConsultationNavigator
import consultation.navigation.NavigationEventHandler
import app.databinding.BannerBinding
import app.navigation.EvaluationNavigator
import app.ui.callbacks.PagingScrollListener
import purchase.navigation.PurchaseNavigator
import viewmodelhelper.ViewModelHelper
import org.koin.androidx.viewmodel.ViewModelOwner

class ConsultationStatusActivity : BaseActivity<BannerBinding>() {

    /**
     * Assigned only in setUpNavigation. Because it is lateinit, reading it before onCreate has run
     * throws.
     */
    private lateinit var navigationDelegate: NavigationEventHandler

    override val activityType: ActivityType get() {
        return ActivityType.CONSULTATION_LIST
    }
    private fun setUpNavigation() {
        // Must be assigned before observeViewModel registers the navigation observer, because that
        // observer dereferences this field.
        navigationDelegate = NavigationEventHandler(this)
        observeViewModel()
    }

    private fun observeViewModel() {
        val binding = this.binding
        val viewModel = ViewModelHelper.getViewModel(
            this,
            null,
            null,
            { ViewModelOwner.from(this, this) },
            ConsultationViewModel::class,
            null
        )
        // Each emitted navigation event is passed on unchanged, as its type and data, to the
        // handler.
        viewModel.observeNavigation(this) {
            navigationDelegate.handleNavigation(
                type = it.type,
                data = it.data
            )
        }
        // Scrolling the list drives the view model's paging controller, so later pages are
        // requested as the user scrolls.
        binding.recyclerView.addOnScrollListener(PagingScrollListener(viewModel.getPagingController()))
        // The initial load is a refresh of the list followed by the banner request, both started
        // before the model is bound to the layout.
        viewModel.onRefresh()
        viewModel.requestBanner()

        binding.setConsultation(viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The with block gives unqualified access to REQUEST_CHATTING and
        // REQUEST_CONSULTATION_REQUEST from the navigator's companion.
        with(ConsultationNavigator.Companion) {
            // Only these four request codes are handled. Any other request code is left to the
            // super call alone.
            if (requestCode == REQUEST_CHATTING ||
                requestCode == REQUEST_CONSULTATION_REQUEST ||
                requestCode == EvaluationNavigator.getConsultationRequestCode() ||
                requestCode == PurchaseNavigator.requestPurchaseRequest
            ) {
                if (resultCode == RESULT_OK) {
                    // A null intent or a missing extra yields null, and no update is made.
                    val consultation = data?.getParcelableExtra<Consultation>("consultation")
                    consultation?.let {
                        val viewModel = ViewModelHelper.getViewModel(
                            this@ConsultationStatusActivity,
                            null,
                            null,
                            {
                                ViewModelOwner.from(
                                    this@ConsultationStatusActivity,
                                    this@ConsultationStatusActivity
                                )
                            },
                            ConsultationViewModel::class,
                            null
                        ) as ConsultationViewModel

                        viewModel.updateConsultationStatus(it)
                    }
                }

                // update purchase status
                if (resultCode == RESULT_OK) {
                    // A single result may carry both a consultation and a purchase. Each extra is
                    // checked and applied on its own, so one result can update both.
                    val purchase = data?.getParcelableExtra<Purchase>("purchase")
                    purchase?.let {
                        val viewModel = ViewModelHelper.getViewModel(
                            this@ConsultationStatusActivity,
                            null,
                            null,
                            {
                                ViewModelOwner.from(
                                    this@ConsultationStatusActivity,
                                    this@ConsultationStatusActivity
                                )
                            },
                            ConsultationViewModel::class,
                            null
                        ) as ConsultationViewModel

                        viewModel.updatePurchase(it)
                    }
                }
            }
        }
    }

    override val layoutResId: Int get() = R.layout.activity_consultation_status

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpNavigation()
    }
}
