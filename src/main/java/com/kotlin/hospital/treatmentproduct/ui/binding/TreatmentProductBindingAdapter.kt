/*
 * Binding adapters that turn view-model results into the item lists shown by RecyclerViews, a
 * ViewPager2 and a LinearLayout, plus two-way text and checkbox binding. Each list binding reuses
 * the view's adapter when it already has one of the expected type. Otherwise it creates the
 * adapter once, together with its decorations or listeners, and attaches it. Each bind then builds
 * a fresh list from the nullable results, copying models, and passes it to submitList. Item order
 * and which sections appear depend on which results carry data and on flags in the product model.
 */
package com.kotlin.hospital.treatmentproduct.ui.binding

import adapter.EvaluationReviewAdapter
import adapter.QnaDetailAdapter
import adapter.QuestionListAdapter
import adapter.TreatmentItemAdapter
import adapter.TreatmentProductAdapter
import android.text.Editable
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import callback.Callback
import com.valravo.sister.R
import com.kotlin.enumeration.TranslationStatus
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentItemModel
import com.kotlin.hospital.treatmentmenu.ui.widget.TreatmentItemInfoView
import com.kotlin.hospital.treatmentproduct.response.Answer
import com.kotlin.hospital.treatmentproduct.response.Bundle
import com.kotlin.hospital.treatmentproduct.response.Question
import com.kotlin.hospital.treatmentproduct.response.QuestionDetail
import com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel
import com.kotlin.hospital.treatmentproduct.viewmodel.QuestionDetailViewModel
import com.kotlin.hospital.treatmentproduct.viewmodel.QuestionListViewModel
import com.kotlin.hospital.treatmentproduct.viewmodel.TranslationHost
import com.kotlin.hospital.treatmentproduct.viewmodel.TreatmentProductDetailViewModel
import com.kotlin.model.Evaluation
import com.kotlin.model.Resource
import com.kotlin.model.ResponseListModel
import com.kotlin.model.Result
import com.kotlin.model.evaluation.EvaluationInfo
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.locale.Translate
import com.kotlin.util.ScreenUtil
import com.kotlin.view.Toolbar
import com.kotlin.viewutil.ConditionalDividerDecoration
import decoration.DividerItemDecoration
import model.event.EventStat

@BindingAdapter(value = ["android:text"])
fun EditText.bindText(text: CharSequence?) {
    // Only writes when the text really differs, so a value that two-way binding just read back
    // from this field is not set again; setText would otherwise reset the cursor and fire text
    // watchers once more.
    if (this.text.toString() != text?.toString()) {
        this.setText(text)
    }
}

/**
 * Reads the current state for two-way binding of android:checked; pairs with setChecked below.
 */
@InverseBindingAdapter(attribute = "android:checked")
fun CheckBox.getChecked() = isChecked

/**
 * Returns the live Editable for two-way binding of android:text, which bindText above compares
 * against.
 */
@InverseBindingAdapter(attribute = "android:text")
fun EditText.reverseBindText(): Editable = text




@BindingAdapter(value = ["binding:bundleList"])
fun RecyclerView.setBundleList(list: List<TreatmentItemModel>?) {
    // The divider decoration is added only when the adapter is first created; adding it on every
    // bind would stack one more divider per update.
    val itemAdapter = adapter as? TreatmentItemAdapter ?: let {
        TreatmentItemAdapter().also {
            addItemDecoration(
                DividerItemDecoration(
                    drawable = Resource.getDrawable(R.drawable.ic_divider_plus_dash)
                )
            )
            adapter = it
        }
    }
    itemAdapter.submitList(list)
}

@BindingAdapter("android:checked")
fun CheckBox.setChecked(check: Boolean) {
    // Skips the assignment when the state is unchanged, so a checked-change listener is not fired
    // again by its own two-way binding.
    if (isChecked != check) isChecked = check
}

private fun ViewPager2.setEvalReviewTransformer() {
    // Each page is shifted by translateDist times its position. For example, if translateDist
    // works out to 288px, the page at position 1 moves 288px left and the page at -1 moves 288px
    // right. This pulls neighbouring pages toward the current one.
    val translateDist = ScreenUtil.screenWidth - ScreenUtil.dp16 - ScreenUtil.dpToPx(248)
    setPageTransformer { page, position ->
        page.translationX = -translateDist * position
    }
}

@BindingAdapter(
    value = [
        "binding:evalReviewItemListener",
        "binding:evalListModel",
        "binding:translateList",
        "binding:translateStatus",
    ],
)
fun ViewPager2.setEvaluationReviewList(
    evalReviewItemListener: TranslationHost,
    evaluations: List<Evaluation>?,
    translates: List<Translate>?,
    translationStatus: List<TranslationStatus>?,
) {
    val itemAdapter: EvaluationReviewAdapter = adapter as? EvaluationReviewAdapter ?: let {
        EvaluationReviewAdapter(evalReviewItemListener).also {
            // Keeps up to three pages on each side laid out, so the neighbours pulled in by the
            // transformer are already bound when they become visible.
            setOffscreenPageLimit(3)
            setEvalReviewTransformer()
            adapter = it
        }
    }

    // Counter advanced once per mapped evaluation, so the nth evaluation is paired with the nth
    // translate and status. With 3 evaluations and 2 translates, the third gets null for both.
    var index = 0
    val list = evaluations?.takeIf {
        // When the pager has no child views, the chain yields null and orEmpty submits an empty
        // list.
        childCount != 0
    }?.map {
        EvaluationWrapped(
            it.copy(),
            translates?.getOrNull(index)?.copyWholeData(),
            translationStatus?.getOrNull(index)?.let { status -> TranslationStatus.valueOf(status.name) }
        ).also {
            index++
        }
    }.orEmpty()

    // Captures the page before submitting; setting it again on the next animation frame keeps the
    // pager on the same index after the list diff is applied.
    val currentItem = currentItem
    itemAdapter.submitList(list)
    postOnAnimation {
        setCurrentItem(currentItem)
    }
}

@BindingAdapter("binding:treatmentItemList")
fun LinearLayout.setItemInfoList(treatmentItemList: List<TreatmentItemModel>) {
    // Clears earlier children so a rebind replaces the info views instead of appending a second
    // set.
    removeAllViews()
    treatmentItemList.forEach {
        TreatmentItemInfoView(context).run {
            setData(it)
            this@setItemInfoList.addView(this)
        }
    }
}

@BindingAdapter(
    value = [
        "binding:productDetail",
        "binding:bundleSelectListener",
        "android:text",
    ],
)
fun TextView.setProductDetail(treatmentProductResult: Result<TreatmentProductDetailModel>?, bundleSelectListener: Callback<TreatmentBundleModel>, bundle: Bundle?) {
    // Does nothing until the product result has data; the text and click listener are set again on
    // each bind, so the dialog always lists the latest bundles.
    treatmentProductResult?.data?.also { treatmentProductDetail ->
        val selectLabel = Resource.getString(R.string.no_select)

        text = bundle?.name ?: selectLabel

        setOnClickListener {
            // The dialog list is the bundle names with the no-select label inserted at index 0, so
            // a choice at index which maps to bundleList[which - 1]. For example, which = 2 picks
            // bundleList[1], and which = 0 reports null to the listener.
            val list = treatmentProductDetail.bundleList.map { it.name }.toMutableList()

            list.add(0, selectLabel)

            AlertDialog.Builder(context).setItems(list.toTypedArray()) { dialog, which ->
                // The first entry is the "no selection" label
                (if (which > 0) treatmentProductDetail.bundleList[which - 1] else null).also { bundle ->
                    this.text = bundle?.name ?: selectLabel
                    bundleSelectListener(bundle)
                }
                dialog.dismiss()
            }.show()
        }
    }
}

@BindingAdapter(
    "binding:questionDetailViewModel",
    "binding:questionDetail",
    "binding:answerList",
)
fun RecyclerView.setQuestionDetail(vm: QuestionDetailViewModel, questionDetail: Result<QuestionDetail>?, answers: Result<ResponseListModel<Answer>>?) {
    // Creates the adapter once, with a section divider drawn only below the question summary row.
    val itemAdapter = adapter as? QnaDetailAdapter ?: let {
        QnaDetailAdapter().also {
            adapter = it
            addItemDecoration(
                ConditionalDividerDecoration.newBuilder()
                    .addBottomDivider(Resource.getDrawable(R.drawable.divider_section_10dp)!!) { _, _, viewType -> QnaDetailItem.isTypeOf(viewType, QnaDetailItem.QuestionSummary::class) }
                    .build()
            )
        }
    }

    // Produces an empty list while the question detail has no data. Otherwise the summary comes
    // first, followed by either the answer count and the answers or a single empty item. An answer
    // result with recordsFiltered of 0 or no data gets the empty item. A positive count with an
    // empty data list shows the count and no answers.
    val list = mutableListOf<QnaDetailItem>().apply {
        questionDetail?.data?.also {
            add(QnaDetailItem.QuestionSummary(it.copy(), vm.writeAnswerClickListener))
            answers?.data?.takeIf { it.recordsFiltered > 0L }?.also {
                add(QnaDetailItem.AnswerCount(it.recordsFiltered))
                for (item in it.data) {
                    add(
                        QnaDetailItem.AnswerItem(
                            item.copy(),
                            vm.editListener,
                            vm.replyListener,
                            vm.answerClickListener,
                            vm.helpfulListener,
                            vm.notHelpfulListener,
                        )
                    )
                }
            } ?: add(QnaDetailItem.AnswerEmpty())
        }
    }

    itemAdapter.submitList(list)
}

@BindingAdapter(
    value = [
        "binding:questionListVM",
        "binding:questionList",
    ],
)
fun RecyclerView.setQuestionList(vm: QuestionListViewModel, list: ArrayList<Question>?) {
    val itemAdapter = adapter as? QuestionListAdapter ?: let {
        QuestionListAdapter().also {
            adapter = it
            addItemDecoration(
                ConditionalDividerDecoration.newBuilder()
                    .build()
            )
            // The offset lives in this one listener, added with the adapter. It sums absolute
            // vertical scroll, so scrolling 30px and then 25px either way reaches 55. Because that
            // is over 50, it calls stopLoading and starts counting again from 0.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var offset = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    offset += Math.abs(dy)
                    if (offset > 50) {
                        vm.stopLoading()
                        offset = 0
                    }
                }
            })
        }
    }


    // Always starts with the search bar, filter bar and count rows. A null or empty question list
    // is followed only by the empty item that offers writing a question.
    val list = mutableListOf<QuestionListItem>().run {
        add(QuestionListItem.SearchBar(vm))
        add(QuestionListItem.FilterBar(vm, vm.productDetailClickListener, vm.bundleName))
        add(QuestionListItem.QuestionCount(vm.refreshHelper.getFilteredCount()))
        list?.takeIf { it.isNotEmpty() }?.let { questions ->
            for (item in questions) {
                add(QuestionListItem.QuestionItem(item.copy(), vm.questionDetailClick, vm.text))
            }
        } ?: add(QuestionListItem.QuestionEmptyItem(vm.writeQuestionClickListener))
        this
    }
    itemAdapter.submitList(list)

}

@BindingAdapter(
    value = [
        "binding:toolbarTitle",
    ]
)
/**
 * A null title leaves whatever title the toolbar already shows.
 */
fun Toolbar.setToolbarTitle(toolbarTitle: String?) {
    toolbarTitle?.also {
        setTitle(it)
    }
}

@BindingAdapter(
    value = [
        "binding:treatmentProductDetailVM",
        "binding:treatmentProduct",
        "binding:hospital",
        "binding:evaluations",
        "binding:stats",
        "binding:evaluationSummary",
        "binding:translateList",
        "binding:qnaData",
    ],
)
fun RecyclerView.setTreatmentProduct(
    vm: TreatmentProductDetailViewModel,
    treatmentProductResult: Result<TreatmentProductDetailModel>?,
    hospitalResult: Result<Hospital>?,
    evaluationsResult: Result<List<Evaluation>>?,
    statsResult: Result<List<EventStat>>?,
    evaluationSummaryResult: Result<EvaluationInfo>?,
    translates: List<Translate>?,
    qnaResult: Result<ResponseListModel<Question>>?,
) {
    // Created once with section dividers below the product summary, hospital summary, evaluations,
    // empty Q&A and button rows, and a different divider below the hospital detail row.
    val itemAdapter = adapter as? TreatmentProductAdapter ?: let {
        TreatmentProductAdapter().also {
            adapter = it
            addItemDecoration(
                ConditionalDividerDecoration.newBuilder()
                    .addBottomDivider(Resource.getDrawable(R.drawable.divider_section_10dp)!!) { _, _, viewType -> with(TreatmentProductItem) { viewType isTypeOf TreatmentProductItem.ProductSummary::class } }
                    .addBottomDivider(Resource.getDrawable(R.drawable.divider_section_10dp)!!) { _, _, viewType -> with(TreatmentProductItem) { viewType isTypeOf TreatmentProductItem.HospitalSummary::class } }
                    .addBottomDivider(Resource.getDrawable(R.drawable.divider_section_10dp)!!) { _, _, viewType -> with(TreatmentProductItem) { viewType isTypeOf TreatmentProductItem.Evaluations::class } }
                    .addBottomDivider(Resource.getDrawable(R.drawable.divider_section_10dp)!!) { _, _, viewType -> with(TreatmentProductItem) { viewType isTypeOf TreatmentProductItem.QnaEmpty::class } }
                    .addBottomDivider(Resource.getDrawable(R.drawable.divider_section_10dp)!!) { _, _, viewType -> with(TreatmentProductItem) { viewType isTypeOf TreatmentProductItem.Button::class } }
                    .addBottomDivider(Resource.getDrawable(R.drawable.divider_d6_hor_margin)!!) { _, _, viewType -> with(TreatmentProductItem) { viewType isTypeOf TreatmentProductItem.HospitalDetail::class } }
                    .build()
            )
        }
    }

    val list = mutableListOf<TreatmentProductItem>().apply {
        treatmentProductResult?.data?.also { treatmentProduct ->
            val qnaCount = if (treatmentProduct.isShowQna == true) qnaResult?.data?.recordsFiltered else 0L
            add(TreatmentProductItem.ProductSummary(treatmentProduct.copy(), qnaCount, vm.itemNameListener))
            // Everything after the product summary is added only when hospital data exists,
            // because the chained also below runs only on a non-null result. The later
            // hospitalResult!!.data!! reads rely on this.
            hospitalResult?.data?.also {
                add(TreatmentProductItem.HospitalSummary(it.copy(), vm.itemNameListener))
            }?.also {


                // Each bundle gets its index and a last-row flag. With three bundles, only index 2
                // satisfies size == index + 1.
                for ((index, bundle) in treatmentProduct.bundleList.withIndex()) {
                    add(
                        TreatmentProductItem.BundleItem(
                            bundle.copy(),
                            index,
                            treatmentProduct.bundleList.size == index + 1,
                            vm.bundleItemClickListener,
                            vm.bundleReservationClickListener,
                            vm.bundleDetailClickListener,
                            treatmentProduct.isPurchasable,
                        )
                    )
                }

                if (treatmentProduct.isShowEvaluation) {
                    // Without an evaluation summary the remaining sections are left out
                    if (evaluationSummaryResult == null) return@also
                    evaluationSummaryResult.data?.also { evaluationSummary ->
                        evaluationsResult?.data?.also { evaluations ->
                            if (evaluations.isNotEmpty())
                                add(
                                    TreatmentProductItem.EvaluationSummary(
                                        evaluationSummary.copy()
                                    )
                                )
                                .also {
                                    // Translates and their statuses are passed as separate lists
                                    // in the same order, which the carousel binding above pairs by
                                    // index with the evaluations.
                                    add(
                                        TreatmentProductItem.Evaluations(
                                            evaluations.map { it.copy() },
                                            translates?.map { it.copyWholeData() },
                                            translates?.map { it.translateStatus },
                                            evaluationSummary.totalCnt,
                                            hospitalResult!!.data!!.name,
                                            vm.evalReviewItemListener,
                                            vm.moreEvaluationClickListener
                                        )
                                    )
                                }
                        }
                    }
                }

                if (treatmentProduct.isShowQna == true) {
                    // Besides an empty question list, a null result or null data also falls
                    // through to the QnaEmpty row.
                    qnaResult
                        ?.data
                        ?.takeIf {
                            !it.data.isNullOrEmpty()
                        }?.also { qna ->
                            this.add(
                                TreatmentProductItem.QnaSummary(
                                    data = qna.recordsFiltered,
                                )
                            )
                            // Shows at most the first three questions
                            for (index in 0..minOf(2, qna.data.size - 1)) {
                                // The range end is min(2, size - 1). Five questions give 0..2, and
                                // one question gives 0..0; the takeIf above guarantees size is at
                                // least 1.
                                add(TreatmentProductItem.QnaItem(qna.data[index].copy(), vm.questionClickListener))
                            }

                            // The closing button's label is formatted with the total filtered
                            // question count, not the number of rows shown.
                            this.add(
                                TreatmentProductItem.Button(
                                    data = Resource.getString(R.string.see_all_qna_format, qna.recordsFiltered),
                                    onClick = vm.qnaListClickListener
                                )
                            )
                        } ?: this.add(
                        TreatmentProductItem.QnaEmpty(
                            data = vm.writeQuestionClickListener
                        )
                    )
                }

                // Hospital detail follows the evaluation and Q&A sections; these follow the bundle
                // rows.
                add(TreatmentProductItem.HospitalDetail(hospitalResult!!.data!!.copy(), vm.hospitalClickListener))

                // The stats row is added only for a non-empty stats list.
                statsResult?.data?.takeIf {
                    it.isNotEmpty()
                }?.also { stats ->
                    add(TreatmentProductItem.StatsItem(stats.map { it.copy() }))
                }

                // The footer is always the last row whenever hospital data exists.
                add(TreatmentProductItem.HospitalFooter(hospitalResult!!.data!!.copy()))
            }
        }
    }
    // Submits an empty list when the product result has no data, which clears any rows shown
    // before.
    itemAdapter.submitList(list)
}
