/*
 * Lists hospital evaluation reviews using the same row scheme as the plain review adapter: a
 * summary row at 0, a drop-down filter row at 1, then reviews at position - headerCount, or one
 * empty row when the list is empty. The collapsed flag overrides all of this. While it is true,
 * the adapter reports a single row, typed as the empty row, and that row shows a fixed string
 * resource. Item holders disable nested scrolling on their photo list and send throttled helpful
 * and useless clicks to the view model. Their subscriptions share one CompositeDisposable, which
 * is disposed on detach.
 */
package app.evaluation.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.evaluation.data.model.enumeration.EvalProcess
import com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel
import com.kotlin.model.Evaluation
import com.kotlin.model.evaluation.EvaluationInfo
import com.kotlin.model.locale.Translate
import app.databinding.EvalDropDownBinding
import app.databinding.EvaluationBinding3
import app.databinding.EvaluationInfoBinding2
import app.databinding.SingleTextBinding
import app.clicks.clicks
import app.rx.addTo
import app.hospital.detail.HospitalDetailEmptyViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import java.util.concurrent.TimeUnit

/**
 * Hospital Evaluation Reviews Adapter
 */
class HospitalEvaluationReviewAdapter(
    var sortType: EvaluationSortOption,
    var evalProcess: EvalProcess?,
    val viewModel: EvaluationReviewViewModel,
    var evaluationInfo: EvaluationInfo?,
    var evaluationReviewList: ArrayList<Evaluation>,
    var translateList: ArrayList<Translate>,
    var evalReviewDescription: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * UI Parameter
     */
    var collapsed: Boolean = false

    /**
     * UI Parameter - Position info
     */
    private var totalPosition: Int = 0

    /**
     * UI Parameter - Header Count
     */
    val headerCount: Int = 2
    /**
     * Added only when the review list is empty and collapsed is false, giving 3 rows.
     */
    private val emptyCount: Int = 1
    /**
     * Reviews start after this row, at adapter position 2.
     */
    private val filterPosition: Int = 1

    /**
     * UI Parameter - RecyclerView View Type
     */
    private val viewTypeTotal: Int = 100
    /**
     * These four values must differ so onCreateViewHolder can pick the holder class.
     */
    private val viewTypeFilter: Int = 200
    private val viewTypeItem: Int = 300
    private val viewTypeEmpty: Int = 400

    /**
     * RxJava Utils
     */
    private val disposables = CompositeDisposable()

    /**
     * Header and empty rows use their view type as id, and review rows use Evaluation.id. For
     * example, position 2 returns evaluationReviewList[0].id.
     */
    override fun getItemId(position: Int): Long {
        return when (position) {
            totalPosition -> viewTypeTotal.toLong()
            filterPosition -> viewTypeFilter.toLong()
            else -> {
                if (evaluationReviewList.isNotEmpty())
                    evaluationReviewList[position - headerCount].id
                else viewTypeEmpty.toLong()
            }
        }
    }

    /**
     * collapsed is checked first, so it wins over every position. For example, with collapsed true
     * and 5 reviews, position 0 gives 400.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            collapsed -> viewTypeEmpty
            position == totalPosition -> viewTypeTotal
            position == filterPosition -> viewTypeFilter
            else -> if (evaluationReviewList.isNotEmpty()) viewTypeItem else viewTypeEmpty
        }
    }

    /**
     * For example, collapsed gives 1 row, 4 reviews give 6 rows, and no reviews give 3 rows.
     */
    override fun getItemCount(): Int {
        return if (collapsed) 1
        else when {
            evaluationReviewList.isNotEmpty() -> evaluationReviewList.size + headerCount
            else -> headerCount + emptyCount
        }
    }

    /**
     * The view type picked here decides which holder cast is used, matching the class
     * onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            viewTypeTotal -> {
                val evalTotalInfoBinding: EvaluationInfoBinding2 = (holder as TotalReviewViewHolder).binding
                evalTotalInfoBinding.evaluationInfo = evaluationInfo
                evalTotalInfoBinding.evaluationText = evalReviewDescription
            }
            viewTypeFilter -> {
                val evalFilterViewBinding: EvalDropDownBinding = (holder as FilterViewHolder).binding
                evalFilterViewBinding.setViewModel(viewModel)
                evalFilterViewBinding.setEvalType(sortType)
                evalFilterViewBinding.setProcess(evalProcess)
            }
            viewTypeItem -> {
                val evaluationItemBinding: EvaluationBinding3 = (holder as HospitalReviewItemViewHolder).binding
                evaluationItemBinding.viewModel = viewModel
                evaluationItemBinding.evaluation = evaluationReviewList[position.minus(other = headerCount)]
                // Both lists are read at the same index, so they must stay aligned. For example,
                // position 3 reads index 1 of each.
                evaluationItemBinding.setTranslate(translateList[position.minus(other = headerCount)])
            }
            viewTypeEmpty -> {
                // Nothing is bound to this row here; its text comes from the string resource given
                // when the holder is created.
                val evaluationEmptyBinding: SingleTextBinding = (holder as HospitalDetailEmptyViewHolder).binding
            }
        }
    }

    /**
     * Any view type not matched, including 400, falls to HospitalDetailEmptyViewHolder, which is
     * built from parent and a string resource rather than an inflated view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            viewTypeTotal -> {
                val evaluationReviewTotalView: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.total_evaluation_review_view, parent, false
                )
                holder = TotalReviewViewHolder(evaluationReviewTotalView)
            }
            viewTypeFilter -> {
                val evaluationReviewFilterView: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.evaluation_review_filter_view_renew, parent, false
                )
                holder = FilterViewHolder(evaluationReviewFilterView)
            }
            viewTypeItem -> {
                val evaluationReviewItemView: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.hospital_evaluation_review_item_view, parent, false
                )
                // All review holders add their subscriptions to the adapter's shared disposables.
                holder = HospitalReviewItemViewHolder(
                    itemView = evaluationReviewItemView,
                    compositeDisposable = disposables
                )
            }
            // viewTypeEmpty
            else -> { holder = HospitalDetailEmptyViewHolder(parent, R.string.not_enough_eval_for_presentation) }
        }
        return holder
    }

    /**
     * Once disposed, the composite immediately disposes anything added later. Holders created
     * after this therefore have their click subscriptions ended at once.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        disposables.dispose()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Hospital Evaluation Reviews ViewHolder(s)
     */
    private class TotalReviewViewHolder(itemView: View) :
        BindingViewHolder<EvaluationInfoBinding2>(itemView)

    /**
     * Wires its click handlers once, when the holder is created. The handlers read viewModel and
     * evaluation from the binding when a click arrives, so they act on the review bound at that
     * moment.
     */
    private class HospitalReviewItemViewHolder(
        itemView: View,
        compositeDisposable: CompositeDisposable
    ) : BindingViewHolder<EvaluationBinding3>(itemView) {
        init {

            // Inside this block, this is the binding, and that binding is what the click handlers
            // receive.
            with(binding) {

                /**
                 * Disable nested scrolling of the photo list
                 */
                photoList.setNestedScrollingEnabled(false)

                /**
                 * 후기 도와요 클릭 이벤트
                 */
                helpfulLayout.clicks()
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // throttleFirst lets through one click per second, and the Unit click
                            // value is not used.
                            onHelpfulClick(this, it)
                        },
                        {
                            // An error ends this stream, so later taps on this button are not
                            // delivered.
                            onHelpfulError(it)
                        }
                    ).addTo(compositeDisposable)

                /**
                 * 후기 별로예요 클릭 이벤트
                 */
                uselessLayout.clicks()
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            onUselessClick(this, it)
                        },
                        {
                            onUselessError(it)
                        }
                    ).addTo(compositeDisposable)

            }
        }

        /**
         * Relies on onBindViewHolder having set viewModel before the first click.
         */
        private fun onHelpfulClick(evaluationItemBinding: EvaluationBinding3, unit: Unit) {
            evaluationItemBinding.viewModel!!.clickHelpful(
                evaluationItemBinding.evaluation
            )
        }

        private fun onHelpfulError(throwable: Throwable?) {
            Logger.e(throwable)
        }

        private fun onUselessClick(evaluationItemBinding: EvaluationBinding3, unit: Unit) {
            evaluationItemBinding.viewModel!!.clickUseless(
                evaluationItemBinding.evaluation
            )
        }

        private fun onUselessError(throwable: Throwable?) {
            Logger.e(throwable)
        }
    }

    private class FilterViewHolder(itemView: View) :
        BindingViewHolder<EvalDropDownBinding>(itemView)
}
