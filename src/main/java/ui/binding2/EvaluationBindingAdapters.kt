/*
 * Binding adapters that push evaluation data into RecyclerViews and layouts: comments,
 * non-surgical evaluation groups, review lists with or without a rating, treatment tags and a
 * focus highlight. Every list binding follows one pattern. If the view already holds the expected
 * adapter type, its fields are overwritten and notifyDataSetChanged redraws everything. Otherwise
 * a new adapter is built, and some bindings also attach decorations or a layout manager once. The
 * tag binding differs only in observing LiveData and applying that pattern on each emission.
 */
package ui.binding2

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evaluation.EvaluationItemGroup
import app.evaluation.ui.EvaluationReviewAdapter
import app.evaluation.ui.HospitalCommentAdapter
import app.evaluation.ui.HospitalEvaluationReviewAdapter
import app.evaluation.ui.NonSurgicalEvaluationAdapter
import app.evaluation.ui.NonSurgicalEvaluationDetailAdapter
import app.evaluation.ui.TreatmentAdapter
import com.valravo.sister.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.kotlin.evaluation.data.model.enumeration.EvalProcess
import com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption
import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel
import com.kotlin.model.Comment
import com.kotlin.model.Evaluation
import com.kotlin.model.Resource
import com.kotlin.model.evaluation.EvaluationInfo
import com.kotlin.model.locale.Translate
import com.kotlin.model.treatment.Treatment
import com.kotlin.util.ScreenUtil
import decoration.SpacingItemDecoration
import ui.decoration2.VerticalSpacingDecoration

object EvaluationBindingAdapters {

    @JvmStatic
    @BindingAdapter("app:commentList")
    fun setCommentList(view: RecyclerView, commentList: ArrayList<Comment>?) {
        // If view.adapter is null or of another type, the safe cast yields null and the run block
        // installs a new adapter. A null list becomes empty either way.
        view.adapter.let { adapter ->
            (adapter as? HospitalCommentAdapter)?.let {
                it.itemList = commentList ?: arrayListOf()
                it.notifyDataSetChanged()
            } ?: run {
                view.adapter = HospitalCommentAdapter(commentList ?: arrayListOf())
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        "app:viewModel",
        "app:evaluationItemGroupList",
        "app:nonSurgicalEvaluationList"
    )
    fun setEvaluationItemGroupList(
        view: RecyclerView,
        viewModel: EvaluateConsultationViewModel,
        evaluationItemGroupList: ArrayList<EvaluationItemGroup>,
        nonSurgicalEvaluationList: ArrayList<NonSurgicalEvaluation>
    ) {
        // Both lists are replaced on a reused adapter. A new adapter receives the evaluation list
        // only after construction, because its constructor is given just the view model and the
        // group list.
        view.adapter.let { adapter ->
            (adapter as? NonSurgicalEvaluationAdapter)?.let {
                it.evaluationItemGroupList = evaluationItemGroupList
                it.nonSurgicalEvaluationList = nonSurgicalEvaluationList
                it.notifyDataSetChanged()
            } ?: run {
                view.adapter = NonSurgicalEvaluationAdapter(
                    vm = viewModel,
                    evaluationItemGroupList = evaluationItemGroupList
                ).apply { this.nonSurgicalEvaluationList = nonSurgicalEvaluationList }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        "app:viewModel",
        "app:evaluationItemGroup",
        "app:nonSurgicalEvaluationList"
    )
    fun setEvaluationItemGroup(
        view: RecyclerView,
        viewModel: EvaluateConsultationViewModel,
        evaluationItemGroup: EvaluationItemGroup,
        nonSurgicalEvaluationList: ArrayList<NonSurgicalEvaluation>
    ) {
        view.adapter.let { adapter ->
            (adapter as? NonSurgicalEvaluationDetailAdapter)?.let {
                it.evaluationItemGroup = evaluationItemGroup
                it.nonSurgicalEvaluationList = nonSurgicalEvaluationList
                it.notifyDataSetChanged()
            } ?: run {
                // Unlike the group-list adapter, this one takes the group and its evaluations
                // directly in the constructor.
                view.adapter = NonSurgicalEvaluationDetailAdapter(
                    vm = viewModel,
                    evaluationItemGroup = evaluationItemGroup,
                    nonSurgicalEvaluationList = nonSurgicalEvaluationList
                )
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        "app:matchedPosition",
        "app:sortType",
        "app:categoryType",
        "app:viewModel",
        "app:evaluationInfo",
        "app:evaluationReviewList",
        "app:translateList",
        "app:evalReviewInfoDescription"
    )
    /**
     * The reused adapter receives every bound value and may scroll to a matched row. A newly built
     * adapter ignores matchedPosition, so there is no scroll or selection until a later rebinding
     * reaches the reuse branch.
     */
    fun setEvaluationList(
        view: RecyclerView,
        matchedPosition: Int?,
        sortType: EvaluationSortOption,
        categoryType: EvalProcess?,
        viewModel: EvaluationReviewViewModel,
        evaluationInfo: EvaluationInfo?,
        evaluationList: ArrayList<Evaluation>,
        translateList: ArrayList<Translate>,
        evalReviewInfoDescription: String
    ) {

        view.adapter.let { adapter ->

            (adapter as? EvaluationReviewAdapter)?.let { adapter ->
                adapter.sortType = sortType
                adapter.evalProcess = categoryType
                adapter.evaluationInfo = evaluationInfo
                adapter.evaluationReviewList = evaluationList
                adapter.translateList = translateList
                adapter.evalReviewDescription = evalReviewInfoDescription
                adapter.notifyDataSetChanged()

                // The match counts evaluations only, so headerCount is added to reach the adapter
                // row. For example, match 3 with 2 header rows scrolls row 5 to the top with zero
                // offset. The layout manager must be a LinearLayoutManager, or this cast throws.
                matchedPosition?.let {
                    (view.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        it + adapter.headerCount,
                        0
                    )
                }
                // Assigned after the scroll and also when matchedPosition is null, so a null match
                // stores null over any earlier selection.
                adapter.selectedPosition = matchedPosition
            } ?: run {
                // Stable ids are switched on before the adapter is attached, because RecyclerView
                // rejects changing this once the adapter has observers.
                val evaluationReviewAdapter = EvaluationReviewAdapter(
                    sortType = sortType,
                    evalProcess = categoryType,
                    viewModel = viewModel,
                    evaluationInfo = evaluationInfo,
                    evaluationReviewList = evaluationList,
                    translateList = translateList,
                    evalReviewDescription = evalReviewInfoDescription
                ).apply { setHasStableIds(true) }
                view.adapter = evaluationReviewAdapter

                // Added only when the adapter is created. The first two arguments are 0, so only
                // the last row gets 54dp of bottom spacing.
                view.addItemDecoration(VerticalSpacingDecoration(0, 0, ScreenUtil.dpToPx(54)))
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        "app:isFocused"
    )
    fun setFocused(
        layout: ConstraintLayout,
        isFocused: Boolean
    ) {
        // When false nothing is done, so the background keeps whatever colour it last had.
        if (isFocused) {
            val endGradientColor = Resource.getColor(R.color.lemonade) //노란색
            val defaultColor = Resource.getColor(R.color.white) //흰색
            // Applied at once so the highlight holds through the 300 ms start delay before the 500
            // ms linear fade to white begins.
            layout.setBackgroundColor(endGradientColor) //노란색
            // ofArgb interpolates each colour channel and yields Int colours, which
            // applyFocusAnimation casts back and applies on every frame.
            val colorAnimation = ValueAnimator.ofArgb(endGradientColor, defaultColor)
            colorAnimation.interpolator = LinearInterpolator()
            colorAnimation.startDelay = 300L
            colorAnimation.duration = 500L // milliseconds
            colorAnimation.addUpdateListener { animator: ValueAnimator ->
                applyFocusAnimation(layout, animator)
            }
            colorAnimation.start()
        }
    }

    private fun applyFocusAnimation(
        layout: ConstraintLayout,
        animator: ValueAnimator
    ) {
        layout.setBackgroundColor(animator.animatedValue as Int)
    }

    @JvmStatic
    @BindingAdapter(
        "app:sortType",
        "app:categoryType",
        "app:viewModel",
        "app:evaluationInfo",
        "app:evaluationReviewList",
        "app:translateList",
        "app:evalReviewInfoDescription",
        "app:rating"
    )
    /**
     * Mirrors setEvaluationList for a HospitalEvaluationReviewAdapter, with no scroll or
     * selection. The info is copied with the bound rating, a null rating becoming 0f. The adapter
     * is collapsed exactly when the view model's isEmptyState holds true.
     */
    fun setEvaluationRating(
        view: RecyclerView,
        sortType: EvaluationSortOption,
        categoryType: EvalProcess?,
        viewModel: EvaluationReviewViewModel,
        evaluationInfo: EvaluationInfo?,
        evaluationList: ArrayList<Evaluation>,
        translateList: ArrayList<Translate>,
        evalReviewInfoDescription: String,
        rating: Float?
    ) {
        view.adapter.let { adapter ->

            (adapter as? HospitalEvaluationReviewAdapter)?.let { adapter ->
                adapter.sortType = sortType
                adapter.evalProcess = categoryType
                // A null evaluationInfo stays null, so the bound rating is then dropped.
                adapter.evaluationInfo = evaluationInfo?.copy(rating = rating ?: 0f)
                adapter.evaluationReviewList = evaluationList
                adapter.translateList = translateList
                adapter.evalReviewDescription = evalReviewInfoDescription
                // A null or false isEmptyState sets collapsed to false; the value is read once per
                // binding, not observed.
                adapter.collapsed = viewModel.isEmptyState.value == true
                adapter.notifyDataSetChanged()
            } ?: run {
                val evaluationReviewAdapter = HospitalEvaluationReviewAdapter(
                    sortType = sortType,
                    evalProcess = categoryType,
                    viewModel = viewModel,
                    evaluationInfo = evaluationInfo?.copy(rating = rating ?: 0f),
                    evaluationReviewList = evaluationList,
                    translateList = translateList,
                    evalReviewDescription = evalReviewInfoDescription
                ).apply {
                    setHasStableIds(true)
                    collapsed = viewModel.isEmptyState.value == true
                }
                view.adapter = evaluationReviewAdapter

                view.addItemDecoration(VerticalSpacingDecoration(0, 0, ScreenUtil.dpToPx(54)))
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        "app:viewModel",
        "app:tagList"
    )
    fun setOperationTags(
        view: RecyclerView,
        viewModel: EvaluateConsultationViewModel,
        tagList: LiveData<ArrayList<Treatment>>
    ) {
        // The view's context must be an AppCompatActivity or this cast throws. Updates then follow
        // that activity's lifecycle rather than the binding's.
        tagList.observe(view.context as AppCompatActivity) { list: ArrayList<Treatment> ->
            updateOperationTags(view, viewModel, list)
        }
    }

    private fun updateOperationTags(
        view: RecyclerView,
        viewModel: EvaluateConsultationViewModel,
        list: ArrayList<Treatment>
    ) {
        view.adapter.let { adapter ->
            (adapter as? TreatmentAdapter)?.let {
                it.itemList = list
                it.notifyDataSetChanged()
            } ?: run {
                // layout manager
                val layoutManager = FlexboxLayoutManager(view.context).apply {
                    setFlexWrap(1)
                    setFlexDirection(0)
                    setJustifyContent(0)
                }
                // The Flexbox layout manager replaces any existing one, and only when the adapter
                // is first created.
                view.layoutManager = layoutManager
                // A zero change duration makes item change animations finish instantly. The !!
                // requires the RecyclerView to still have an item animator.
                view.itemAnimator!!.changeDuration = 0

                // Stable ids must be set here, before attaching, for the same reason as the review
                // adapters.
                val treatmentAdapter = TreatmentAdapter(viewModel, list).apply {
                    setHasStableIds(true)
                }
                view.adapter = treatmentAdapter
                // Created once with the layout manager and adapter, so rebinding on later
                // emissions does not add it again.
                val decoration = SpacingItemDecoration(
                    top = 0,
                    bottom = 0,
                    left = ScreenUtil.dpToPx(8),
                    right = ScreenUtil.dpToPx(8)
                )
                view.addItemDecoration(decoration)
            }
        }
    }
}
