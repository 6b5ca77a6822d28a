/*
 * Shows a treatment bundle's details from a Parcelable "data" extra, finishing at once if that
 * extra is missing or not TreatmentProductCommonData. The view model comes from Koin with that
 * data as its parameter. Each scroll of the scroll view then recomputes whether the top section
 * has scrolled past and reports it through setExpanded. The activity observes that expanded state
 * to set or clear the toolbar title, and it shows a toast for one-shot request results.
 */
package com.kotlin.hospital.treatmentproduct.ui.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.ScrollView
import com.valravo.sister.R
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.hospital.treatmentproduct.model.TreatmentProductCommonData
import com.kotlin.hospital.treatmentproduct.viewmodel.TreatmentProductViewModel
import com.kotlin.util.showToast
import app.databinding.TreatmentProductBinding
import app.state2.OneShot
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class TreatmentBundleV2DetailActivity : BaseActivity<TreatmentProductBinding>() {

    /**
     * Assigned in onCreate only after the extra has been checked, and the listeners that read it
     * are registered after that assignment.
     */
    private lateinit var vm: TreatmentProductViewModel

    override val layoutResId: Int get() {
        return R.layout.activity_treatment_bundle_v2_detail
    }

    override val activityType: ActivityType get() {
        return ActivityType.TREATMENT_BUNDLE_DETAIL
    }

    /**
     * For example, if the content's first child ends at 300 px and scrollY is 350,
     * setExpanded(true) is sent; at exactly 300 it is false because the comparison is strict.
     * Nothing is sent when the content is not a ViewGroup or has no children.
     */
    private fun onScrollChanged(scrollView: ScrollView, activity: TreatmentBundleV2DetailActivity) {
        val scrollY = scrollView.scrollY
        val contentView = scrollView.getChildAt(0)

        if (contentView is ViewGroup) {
            val firstChildView = contentView.getChildAt(0)
            if (firstChildView != null) {
                activity.vm.setExpanded(firstChildView.bottom < scrollY)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // as? gives null both when the extra is absent and when it holds another Parcelable type,
        // so either case takes the finish path below.
        val commonInfo: TreatmentProductCommonData? = intent.getParcelableExtra<Parcelable>("data") as? TreatmentProductCommonData

        if (commonInfo == null) {
            finish()
            return
        }

        vm = getViewModel<TreatmentProductViewModel> { parametersOf(commonInfo) }
        binding.setViewModel(vm)

        // Set up the scroll view listener
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            onScrollChanged(binding.scrollView, this)
        }

        vm.expandedLiveData.observe(this) { expanded ->
            updateTitle(this, expanded)
        }

        vm.resultLiveData.observe(this) { event ->
            showRequestDoneToast(event)
        }
    }

    private fun updateTitle(activity: TreatmentBundleV2DetailActivity, b: Boolean) {
        // While expanded, the toolbar shows the bundle name from the view model; otherwise the
        // title is cleared to an empty string.
        activity.binding.toolbar.setTitle(
            if (b) {
                activity.vm.getBundleName()
            } else {
                ""
            }
        )
    }

    private fun showRequestDoneToast(event: OneShot<Unit>?) {
        val value = event?.take()
        // The toast appears only when take() yields a non-null value.
        if (value != null) {
            R.string.request_info_to_hospital_done.showToast()
        }
    }


}
