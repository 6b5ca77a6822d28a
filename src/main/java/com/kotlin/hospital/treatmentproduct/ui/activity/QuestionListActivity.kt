/*
 * Lists the questions for one treatment product, whose id createIntent stores as an extra and the
 * lazy view model reads back, falling back to 0. onCreate binds the view model, ties paging to
 * list scrolling and subscribes to toast, navigation and progress. It then starts loading through
 * refreshHelper.onRefresh(). A product detail event opens a dialog offering an "all" entry plus
 * each bundle name, and the chosen row is mapped back to a bundle, or to null for "all", and
 * passed to selectBundle.
 */
package com.kotlin.hospital.treatmentproduct.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeProgress
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel
import com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel
import com.kotlin.hospital.treatmentproduct.ui.layoutmanager.SnappingLinearLayoutManager
import com.kotlin.hospital.treatmentproduct.viewmodel.QuestionListViewModel
import com.kotlin.model.Resource
import app.databinding.TreatmentProductBinding6
import app.ui.callbacks.PagingScrollListener

class QuestionListActivity : BaseActivity<TreatmentProductBinding6>() {

    companion object {
        val pageSize = 200

        fun createIntent(context: Context, treatmentProductId: Long): Intent {
            val intent = Intent(context, QuestionListActivity::class.java)
            intent.putExtra("treatmentProductIdExtra", treatmentProductId)
            return intent
        }
    }

    private val listViewModel: QuestionListViewModel by viewModels {
        viewModelFactory {
            QuestionListViewModel(
                intent.getLongExtra("treatmentProductIdExtra",0L)
            )
        }
    }

    /**
     * Every result goes to the view model before this activity reacts to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        listViewModel.onActivityResult(requestCode, resultCode, data)

        // For codes 100 and 400 with RESULT_OK, the result is passed upward and the list jumps to
        // its first item; other outcomes change nothing here.
        when(requestCode) {
            100 -> {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                    binding.list.scrollToPosition(0)
                }
            }
            400 -> {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                    binding.list.scrollToPosition(0)
                }
            }
        }

    }
    override val layoutResId: Int get() {
        return R.layout.activity_question_list
    }

    override val activityType: ActivityType get() {
        return ActivityType.TREATMENT_PRODUCT_QUESTION_LIST
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(listViewModel)
        binding.list.layoutManager = SnappingLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.list.addOnScrollListener(PagingScrollListener(listViewModel.refreshHelper))

        listViewModel.run {
            observeToast(this@QuestionListActivity)
            observeNavigation(this@QuestionListActivity) {
                globalNavigationDelegate.navigate(it.type, it.data)
            }
        }

        binding.setViewModel(listViewModel)
        // Requests the first load once the bindings, scroll listener and observers above are in
        // place.
        listViewModel.refreshHelper.onRefresh()

        listViewModel.productDetailEvent.observe(this) { event ->
            val value = event?.take()
            // The bundle dialog opens only when take() yields a non-null detail model.
            if (value != null) {
                showBundleFilterDialog(value)
            }
        }
        listViewModel.observeProgress(this)
    }

    private fun showBundleFilterDialog(value: TreatmentProductDetailModel) {
        // Row 0 always holds the "all" label, so bundle names start at row 1; onBundleSelected
        // relies on this offset of one.
        val list = mutableListOf<String>(Resource.getString(R.string.all_qna_text))
        list.addAll(value.bundleList.map {
            it.name
        })
        AlertDialog.Builder(this).setItems(list.toTypedArray()) { dialogInterface: DialogInterface, i: Int ->
            onBundleSelected(value, dialogInterface, i)
        }.show()
    }

    private fun onBundleSelected(
        value: TreatmentProductDetailModel,
        dialogInterface: DialogInterface,
        i: Int
    ) {
        // For example, with bundles [A, B, C] the dialog shows four rows: row 0 clears the filter
        // with null, and row 2 selects bundleList[1], which is B.
        if (i == 0) {
            listViewModel.selectBundle(null)
        } else {
            val bundle: TreatmentBundleModel = value.bundleList[i - 1]
            listViewModel.selectBundle(bundle)
        }

        // The dialog is dismissed after either branch has updated the selection.
        dialogInterface.dismiss()
    }
}
