/*
 * Hosts the treatment product detail screen: a vertical list bound to
 * TreatmentProductDetailViewModel, which gets the product id from the launching intent. On every
 * scroll, a listener scans the visible rows and reports two things to the view model: whether the
 * action buttons should show, and whether the toolbar should switch to the product name. The view
 * model answers through LiveData for the title, sharing, scrolling to an item type, navigation and
 * toasts. Consultation results are handled here; other activity results go to the view model.
 */
package com.kotlin.hospital.treatmentproduct.ui.activity

import adapter.BundleItemViewHolder
import adapter.ProductSummaryViewHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.consultation.ui.ConsultationSuccessDialog
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ShareType
import com.kotlin.hospital.treatmentproduct.ui.layoutmanager.SnappingLinearLayoutManager
import com.kotlin.hospital.treatmentproduct.viewmodel.TreatmentProductDetailViewModel
import com.kotlin.util.ShareManager
import app.databinding.TreatmentProductBinding2 as TreatmentProductBinding
import consultation.navigation.ConsultationNavigator

class TreatmentProductDetailActivity : BaseActivity<TreatmentProductBinding>() {

    companion object {
        /**
         * The same key is written by createIntent and read when the view model is built.
         */
        private const val keyTreatmentProductId = "treatmentProductIdExtra"

        fun createIntent(context: Context, treatmentProductId: Long): Intent {
            return Intent(context, TreatmentProductDetailActivity::class.java).apply {
                putExtra(keyTreatmentProductId, treatmentProductId)
            }
        }
    }

    private val viewModel: TreatmentProductDetailViewModel by viewModels {
        viewModelFactory {
            // An intent without the extra yields product id 0.
            TreatmentProductDetailViewModel(intent.getLongExtra(keyTreatmentProductId, 0))
        }
    }

    private val shareHelper = ShareManager(this)

    override val layoutResId = R.layout.activity_treatment_product_detail

    override val activityType: ActivityType get() {
        return ActivityType.TREATMENT_PRODUCT_DETAIL
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful consultation request shows the success dialog here; every other
        // result, including a cancelled consultation, is passed to the view model.
        if (requestCode == ConsultationNavigator.REQUEST_CONSULTATION_REQUEST && resultCode == Activity.RESULT_OK) {
            val consultComplete = ConsultationSuccessDialog(this)
            consultComplete.show()
        } else {
            viewModel.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Sum of every dy since the listener was added, so it tracks how far the list has
            // scrolled from where it started.
            private var scrollOffset = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dy
                val childCount = recyclerView.childCount
                var buttonsVisible = true
                // stays true until the product summary row is found among the visible children
                var summaryMissing = true
                var summaryTop = 0
                if (childCount > 0) {
                    for (index in 0 until childCount) {
                        val view = recyclerView.getChildAt(index)
                        val viewHolder = recyclerView.getChildViewHolder(view)
                        when {
                            // Any visible bundle row hides the buttons and ends the scan, so a
                            // summary row after it is not examined.
                            viewHolder is BundleItemViewHolder -> {
                                buttonsVisible = false
                                break
                            }
                            summaryMissing && viewHolder is ProductSummaryViewHolder -> {
                                // The bottom edge of the summary row's first child, measured
                                // within the summary row; 0 when the row is not a ViewGroup or has
                                // no children.
                                summaryTop = (view as? ViewGroup)?.getChildAt(0)?.bottom ?: 0
                                summaryMissing = false
                            }
                        }
                    }
                }
                viewModel.updateButtonStates(buttonsVisible)
                // True when no summary row is visible, or when summaryTop is at least 1 and below
                // the scrolled distance: summaryTop 300 with offset 500 gives true, with offset
                // 200 gives false, and summaryTop 0 gives false.
                viewModel.setDetailLoading(summaryMissing || summaryTop in 1 until scrollOffset)
            }

        })

        viewModel.detailLoading.observe(this, Observer {
            // The product name shows in the toolbar only while detailLoading is true; otherwise
            // the title is cleared.
            binding.toolbar.setTitle(if (it) viewModel.productName.value else "")
        })

        viewModel.shareLinkEvent.observe(this, Observer {
            val message = it?.take()
            if (message != null) {
                shareHelper.share(message, ShareType.URL)
            }
        })

        viewModel.observeFinishActivity(this)

        binding.recyclerView.layoutManager = SnappingLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewModel.apply {
            scrollToItemEvent.observe(this@TreatmentProductDetailActivity, Observer {
                // A null event or a null take() result ends the handler, and nothing scrolls until
                // the adapter is attached.
                val productItem = it?.take() ?: return@Observer
                val adapter = binding.recyclerView.adapter ?: return@Observer
                scrollToType(adapter, binding.recyclerView, productItem)
            })
        }
        // Pull-to-refresh is turned off for this screen.
        binding.refreshLayout.isEnabled = false

        // binding
        binding.apply {
            setTreatmentProductListViewModel(viewModel.apply {
                observeNavigation(this@TreatmentProductDetailActivity) {
                    globalNavigationDelegate.navigate(it.type, it.data)
                }
                observeToast(this@TreatmentProductDetailActivity)
            })
        }
    }

}
