/*
 * Lists evaluation reviews in a RecyclerView below two fixed header rows. Position 0 is a summary
 * row showing evaluationInfo and evalReviewDescription, and position 1 is a filter row bound to
 * the view model, sortType and evalProcess. Later positions map to evaluationReviewList and
 * translateList at index position - headerCount; when the list is empty, a single empty-state row
 * follows the headers instead. Item rows send throttled helpful and useless clicks to the view
 * model, and every item holder adds its subscriptions to one CompositeDisposable that is disposed
 * when the adapter detaches. The public vars are read only at bind time, so reassigning them
 * changes a row only when that row is bound again.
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
import app.databinding.EvaluationBinding
import app.databinding.EvaluationBinding4
import app.databinding.EvalProcessButtonBinding
import app.databinding.EvaluationInfoBinding2
import app.clicks.clicks
import app.rx.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import java.util.concurrent.TimeUnit

/**
 * Evaluation Reviews Adapter
 */
class EvaluationReviewAdapter(
    var sortType: EvaluationSortOption,
    var evalProcess: EvalProcess?,
    val viewModel: EvaluationReviewViewModel,
    var evaluationInfo: EvaluationInfo?,
    var evaluationReviewList: ArrayList<Evaluation>,
    var translateList: ArrayList<Translate>,
    var evalReviewDescription: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * UI Parameter - Position info
     */
    private var totalPosition: Int = 0
    /**
     * This is a review index, so 0 targets adapter position 2. To take effect it must be set
     * before that row is bound. Null means the next item bind expands nothing.
     */
    var selectedPosition: Int? = null

    /**
     * UI Parameter - Header Count
     */
    val headerCount: Int = 2
    /**
     * Extra row counted only when evaluationReviewList is empty, giving 2 + 1 = 3 rows.
     */
    private val emptyCount: Int = 1
    /**
     * Together with totalPosition 0, this fills the two rows counted by headerCount, so reviews
     * start at adapter position 2.
     */
    private val filterPosition: Int = 1

    /**
     * UI Parameter - RecyclerView View Type
     */
    private val viewTypeTotal: Int = 100
    /**
     * These four values must differ so onCreateViewHolder can pick the right holder. getItemId
     * also returns them as ids for the header and empty rows.
     */
    private val viewTypeFilter: Int = 200
    private val viewTypeItem: Int = 300
    private val viewTypeEmpty: Int = 400

    /**
     * RxJava Utils
     */
    private val disposables = CompositeDisposable()

    /**
     * RecyclerView reads these ids only when stable ids are enabled. Header rows and the empty row
     * reuse their view type as id, and item rows use Evaluation.id.
     */
    override fun getItemId(position: Int): Long {
        return when (position) {
            totalPosition -> viewTypeTotal.toLong()
            filterPosition -> viewTypeFilter.toLong()
            else -> {
                if (evaluationReviewList.isNotEmpty())
                    // For example, position 3 returns evaluationReviewList[1].id.
                    evaluationReviewList[position - headerCount].id
                else viewTypeEmpty.toLong()
            }
        }
    }

    /**
     * Position 0 gives 100 and position 1 gives 200. Any later position gives 300, or 400 when the
     * list is empty; with an empty list, position 2 gives 400.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            totalPosition -> viewTypeTotal
            filterPosition -> viewTypeFilter
            else -> if (evaluationReviewList.isNotEmpty()) viewTypeItem else viewTypeEmpty
        }
    }

    /**
     * For example, 3 reviews give 5 rows (positions 0 to 4), and no reviews give 3 rows.
     */
    override fun getItemCount(): Int {
        return if (evaluationReviewList.isNotEmpty())
            evaluationReviewList.size + headerCount
        else
            headerCount + emptyCount
    }

    /**
     * Dispatches on getItemViewType, so each cast matches the holder class that onCreateViewHolder
     * built for the same type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            viewTypeTotal -> {
                val evalTotalInfoBinding: EvaluationInfoBinding2 = (holder as TotalReviewViewHolder).binding
                evalTotalInfoBinding.evaluationInfo = evaluationInfo
                evalTotalInfoBinding.evaluationText = evalReviewDescription
            }
            viewTypeFilter -> {
                val evalFilterViewBinding: EvalProcessButtonBinding = (holder as FilterViewHolder).binding
                evalFilterViewBinding.setViewModel(viewModel)
                evalFilterViewBinding.setEvalType(sortType)
                evalFilterViewBinding.setProcess(evalProcess)
            }
            viewTypeItem -> {
                val evaluationItemBinding: EvaluationBinding = (holder as ReviewItemViewHolder).binding
                evaluationItemBinding.viewModel = viewModel
                // Both lists use the same index, so translateList must stay aligned with
                // evaluationReviewList and be at least as long. For example, position 4 reads
                // index 2 of each.
                evaluationItemBinding.evaluation = evaluationReviewList[position.minus(other = headerCount)]
                evaluationItemBinding.setTranslate(translateList[position.minus(other = headerCount)])
                // selectedPosition is a review index, not an adapter position. The item row it
                // matches clears it when bound, so at most one row is expanded by it; every other
                // item row is bound collapsed.
                val isSelected = selectedPosition == position.minus(other = headerCount)
                // Set on every bind, so a recycled holder that was expanded for another review is
                // bound collapsed again.
                evaluationItemBinding.setExpanded(isSelected)
                if (isSelected) {
                    selectedPosition = null
                }
            }
            viewTypeEmpty -> {
                val evaluationEmptyBinding: EvaluationBinding4 = (holder as EmptyReviewViewHolder).binding
                evaluationEmptyBinding.setEvaluationViewModel(viewModel)
            }
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the view itself. Any type not
     * matched, including 400, gets the empty layout.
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
                    R.layout.evaluation_review_filter_view, parent, false
                )
                holder = FilterViewHolder(evaluationReviewFilterView)
            }
            viewTypeItem -> {
                val evaluationReviewItemView: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.evaluation_review_item_view, parent, false
                )
                // Each item holder adds its subscriptions to the adapter's shared disposables, so
                // they all end together on detach.
                holder = ReviewItemViewHolder(itemView = evaluationReviewItemView, compositeDisposable = disposables)
            }
            // viewTypeEmpty
            else -> {

                val evaluationEmptyView: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.evaluation_review_empty_view, parent, false
                )
                holder = EmptyReviewViewHolder(evaluationEmptyView)
            }
        }
        return holder
    }

    /**
     * After this dispose, a CompositeDisposable disposes anything added to it at once. Holders
     * created later therefore have their click subscriptions ended immediately.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        disposables.dispose()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Evaluation Reviews ViewHolder(s)
     */
    private class TotalReviewViewHolder(itemView: View) :
        BindingViewHolder<EvaluationInfoBinding2>(itemView)

    /**
     * Subscribes once, when the holder is created, rather than on each bind. The handlers read
     * viewModel and evaluation from the binding at click time, so they act on whichever review is
     * bound then.
     */
    private class ReviewItemViewHolder(
        itemView: View,
        compositeDisposable: CompositeDisposable
    ) : BindingViewHolder<EvaluationBinding>(itemView) {

        init {
            /**
             * 후기 도와요 클릭 이벤트
             */
            binding.helpfulLayout.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The click value is Unit and is passed on but not used.
                        onHelpfulClick(binding, it)
                    },
                    { onHelpfulError(it) }
                )
                .addTo(compositeDisposable)

            /**
             * 후기 별로예요 클릭 이벤트
             */
            binding.uselessLayout.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onUselessClick(binding, it)
                    },
                    { onUselessError(it) }
                )
                .addTo(compositeDisposable)
        }

        private fun onHelpfulClick(evaluationItemBinding: EvaluationBinding, unit: Unit) {
            // Relies on onBindViewHolder having set viewModel on this binding before any click
            // arrives.
            evaluationItemBinding.viewModel!!.clickHelpful(
                evaluationItemBinding.evaluation
            )
        }

        private fun onHelpfulError(throwable: Throwable?) {
            // After an error the stream terminates, so that row's button no longer reaches the
            // view model.
            Logger.e(throwable)
        }

        private fun onUselessClick(evaluationItemBinding: EvaluationBinding, unit: Unit) {
            evaluationItemBinding.viewModel!!.clickUseless(
                evaluationItemBinding.evaluation
            )
        }

        private fun onUselessError(throwable: Throwable?) {
            Logger.e(throwable)
        }
    }

    private class FilterViewHolder(itemView: View) :
        BindingViewHolder<EvalProcessButtonBinding>(itemView)

    private class EmptyReviewViewHolder(itemView: View) :
        BindingViewHolder<EvaluationBinding4>(itemView)
}
