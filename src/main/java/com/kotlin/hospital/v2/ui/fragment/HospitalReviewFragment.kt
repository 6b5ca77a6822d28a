/*
 * Shows a hospital's reviews from the HospitalViewModel shared with the host activity, loads more
 * pages as the list scrolls, and refreshes an empty list on resume. An activity result with
 * request code 12123 and RESULT_OK passes the returned review and photo action to the view model;
 * any other result is ignored.
 */
package com.kotlin.hospital.v2.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.ui.BindingFragment
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel
import com.kotlin.model.Review
import app.databinding.HospitalV2Binding2
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.ui.callbacks.PagingScrollListener
import app.model.review.PhotoAction

class HospitalReviewFragment : BindingFragment<HospitalV2Binding2>() {
    override fun getLayoutResId(): Int = R.layout.fragment_hospital_v2_review

    companion object {
        fun newInstance(): HospitalReviewFragment {
            return HospitalReviewFragment().apply { arguments = Bundle() }
        }
    }

    private fun bindViewModel() {
        val fg = binding
        val vm = getSharedViewModel<HospitalViewModel>()
        // The !! holds because this runs from onViewCreated, after the view is set.
        view?.findViewById<RecyclerView>(ViewIds.recyclerView)!!
            .addOnScrollListener(PagingScrollListener(vm.getReviewPaging()))

        fg.viewModel = vm
    }

    private fun setup() {
        bindViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK &&
            requestCode == 12123
        ) {
            // as? gives null when the extra is missing or of another type; the review is then
            // still forwarded with a null action.
            val photoAction = data?.getSerializableExtra(
                "reviewUpdateType"
            ) as? PhotoAction
            val review = data?.getParcelableExtra<Review>("review")
            // If the result carries no review, nothing is updated.
            review?.let {
                binding.viewModel?.onReviewAction(it, photoAction)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Only an empty list reloads, so pages already fetched survive a return to this tab.
        binding.viewModel?.let {
            if (it.isReviewListEmpty()) it.onRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }
}
