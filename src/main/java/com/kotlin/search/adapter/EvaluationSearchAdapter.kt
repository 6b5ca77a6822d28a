/*
 * Shows evaluation search results in a RecyclerView, with an optional helper row at the top built
 * from the search alias and keyword. Rows live in `items`, and each row has a matching entry at
 * the same index in `translations`, so both lists are always filled and cleared together. Click
 * callbacks are stored through setters and passed into each view holder when it is created, so
 * they must be set before the list first lays out. The footer and action bar clicks are throttled
 * Rx subscriptions held in one shared `compositeDisposable`, which is cleared when the adapter is
 * detached.
 */
package com.kotlin.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.jakewharton.rxbinding3.view.clicks
import com.kotlin.base.BindingViewHolder
import com.kotlin.enumeration.EntityType
import com.kotlin.model.Evaluation
import com.kotlin.model.locale.Translate
import com.kotlin.model.search.SearchAlias
import com.kotlin.search.viewholder.SearchHelperViewHolder
import com.kotlin.view.SearchHelperView
import com.kotlin.viewholder.PlaceholderViewHolder
import app.databinding.EvaluationDetailBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import ui.listener.BeforeAfterClickListener
import logging.Logger2
import java.util.concurrent.TimeUnit

class EvaluationSearchAdapter : BaseSearchAdapter<RecyclerView.ViewHolder>() {


    /**
     * Mixed row list holding `Evaluation` objects and, at index 0 only, a `Pair` of alias and
     * keyword for the helper row; the row type is decided from the element's runtime type.
     */
    private val items = mutableListOf<Any>()
    /**
     * Kept parallel to `items`: entry i is the translation bound to row i, so every add or clear
     * on `items` has a matching one here.
     */
    private val translations = mutableListOf<Translate>()
    /**
     * Each callback receives the view holder's adapter position, which counts the helper row, so
     * callers should resolve rows through `getItem` or `getTranslate` rather than their own list
     * index.
     */
    private var onDoctorClick: ((Int) -> Unit)? = null
    private var onReviewClick: ((Int) -> Unit)? = null
    private var onHelpfulClick: ((Int) -> Unit)? = null
    private var onUselessClick: ((Int) -> Unit)? = null
    private var onWriterClick: ((Int) -> Unit)? = null
    private var onTranslateClick: ((Int) -> Unit)? = null
    private var onReportClick: ((Int) -> Unit)? = null
    /**
     * Two-argument callbacks receive the row's adapter position first, then the index of the
     * tapped element inside that row's badge stack or photo grid.
     */
    private var onTagClick: ((Int, Int) -> Unit)? = null
    private var onPhotoClick: ((Int, Int) -> Unit)? = null
    private var onHelperClick: (() -> Unit)? = null

    /**
     * Any row that is neither an `Evaluation` nor a helper `Pair` gets type -1 and is drawn as a
     * placeholder.
     */
    val evaluationViewType = 1
    val helperViewType = 2

    /**
     * Shared by every `EvaluationViewHolder`, which adds its throttled click subscriptions here.
     */
    private val compositeDisposable = CompositeDisposable()


    /**
     * A `Pair` counts as a helper row only when its second value is a String; `is String?` also
     * accepts a null first value, for example a null alias.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.getOrNull(position) is Evaluation) {
            evaluationViewType
        } else if (items.getOrNull(position) is Pair<*, *>
            && (items.getOrNull(position) as Pair<*, *>).first is String?
            && (items.getOrNull(position) as Pair<*, *>).second is String
        ) {
            helperViewType
        } else {
            -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(holder.adapterPosition)

        when (viewType) {
            helperViewType -> {
                // Both values are cast back to the types checked in `getItemViewType`, with the
                // first allowed to be null.
                val pair = getItem<Pair<*, *>>(position)
                pair?.let {
                    val helper = (holder as SearchHelperViewHolder).searchHelperView
                    helper.setData(pair.first as String?, pair.second as String)
                }
            }

            evaluationViewType -> {
                val evaluationViewHolder = holder as EvaluationViewHolder
                evaluationViewHolder.binding.setEvaluation(getItem<Evaluation>(evaluationViewHolder.adapterPosition))
                // Indexes `translations` with the same position as `items`, so the two lists must
                // be the same length or this lookup goes out of range.
                evaluationViewHolder.binding.setTranslation(translations[evaluationViewHolder.adapterPosition])
            }
        }
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getTranslate(position: Int) = translations.getOrNull(position)

    /**
     * The listener getters are read once here, so a callback set later does not reach view holders
     * that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            evaluationViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.search_evaluation_review_item_view, parent, false)
                // Arguments are positional and several share a type, so reordering them still
                // compiles but wires clicks to the wrong callbacks. getTagClickListener returns
                // the listener from setTagClickListener (badge stack); getPhotoListClickListener
                // returns the one from setPhotoClickListener (photo grid).
                EvaluationViewHolder(
                    view,
                    getReviewClickListener(),
                    getWriterClickListener(),
                    getHelpfulClickListener(),
                    getUselessClickListener(),
                    getDoctorClickListener(),
                    getTranslateClickListener(),
                    getReportClickListener(),
                    getTagClickListener(),
                    getPhotoListClickListener(),
                    compositeDisposable
                )
            }
            helperViewType -> {
                SearchHelperViewHolder(
                    SearchHelperView(parent.context),
                    getHelperClickListener()
                )
            }
            else -> PlaceholderViewHolder(parent.context)
        }
    }

    /**
     * `clear()` disposes the throttled click subscriptions of every evaluation holder created so
     * far, while the container stays usable for holders created after a reattach.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        compositeDisposable.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Clears both parallel lists together so their indexes stay aligned.
     */
    override fun clearItems() {
        items.clear()
        translations.clear()
        notifyDataSetChanged()
    }


    fun setSearchResults(
        searchAlias: SearchAlias,
        data: List<Evaluation>,
        translate: List<Translate>
    ) {
        // Replaces all rows. For example, alias "a" with three evaluations gives items [Pair, e0,
        // e1, e2] and translations [dummy, t0, t1, t2], so the item count is 4.
        this.items.clear()
        this.translations.clear()
        // The helper row is added only when the alias has non-blank text and headers are enabled
        // by `setShowAlias`.
        if (!searchAlias.alias.isNullOrBlank() && showHelperHeader) {
            this.items.add(Pair(searchAlias.alias, searchAlias.keyword))
            // A placeholder translation fills the helper row's slot, so that evaluation i still
            // lines up with translation i after the one-row shift.
            this.translations.add(Translate(-1, EntityType.EVALUATION, "dummy"))
        }
        this.items.addAll(data)
        // `translate` is expected to hold exactly one entry per evaluation in `data`, in the same
        // order.
        this.translations.addAll(translate)
        notifyDataSetChanged()
    }

    /**
     * Adds a further page of results after the existing rows, and `translate` must match `data`
     * one for one.
     */
    fun appendEvaluations(data: List<Evaluation>, translate: List<Translate>) {
        val initialSize = this.items.size
        this.items.addAll(data)
        this.translations.addAll(translate)
        // Only the new range is announced. With 4 existing rows and 2 new ones, positions 4 and 5
        // are reported as inserted.
        notifyItemRangeInserted(initialSize, data.size)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast is unchecked because of type erasure, so asking for the wrong `T` fails where the
     * value is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getItem(position: Int): T? = items.getOrNull(position) as T?

    fun onKeywordChanged(keyword: String) {

    }

    fun getHelperClickListener() = onHelperClick

    fun setDoctorClickListener(listener: ((Int) -> Unit)?) {
        onDoctorClick = listener
    }

    fun getDoctorClickListener(): ((Int) -> Unit)? = onDoctorClick

    fun setReviewClickListener(listener: ((Int) -> Unit)?) {
        onReviewClick = listener
    }

    fun getReviewClickListener(): ((Int) -> Unit)? = onReviewClick

    fun setHelpfulClickListener(listener: ((Int) -> Unit)?) {
        onHelpfulClick = listener
    }

    fun getHelpfulClickListener() = onHelpfulClick

    fun setUselessClickListener(listener: ((Int) -> Unit)?) {
        onUselessClick = listener
    }

    fun getUselessClickListener() = onUselessClick

    fun setTagClickListener(listener: ((Int, Int) -> Unit)?) {
        onTagClick = listener
    }

    fun getTagClickListener() = onTagClick

    fun setHelperClickListener(listener: (() -> Unit)?) {
        onHelperClick = listener
    }

    fun setPhotoClickListener(listener: ((Int, Int) -> Unit)?) {
        onPhotoClick = listener
    }

    fun getPhotoListClickListener() = onPhotoClick

    fun setReportClickListener(listener: ((Int) -> Unit)?) {
        onReportClick = listener
    }

    fun getReportClickListener() = onReportClick

    fun setTranslateClickListener(listener: ((Int) -> Unit)?) {
        onTranslateClick = listener
    }

    fun getTranslateClickListener() = onTranslateClick

    fun setWriterClickListener(listener: ((Int) -> Unit)?) {
        onWriterClick = listener
    }

    fun getWriterClickListener() = onWriterClick

    /**
     * Read only inside `setSearchResults`, so a change takes effect on the next result set.
     */
    private var showHelperHeader = true
    fun setShowAlias(showHeader: Boolean) {
        this.showHelperHeader = showHeader
    }

    /**
     * Binds one evaluation row and routes each view's click to a callback, always passing the
     * holder's current adapter position at the time of the click.
     */
    private class EvaluationViewHolder(
        itemView: View,
        onReviewClick: ((Int) -> Unit)?,
        onWriterClick: ((Int) -> Unit)?,
        onHelpfulClick: ((Int) -> Unit)?,
        onUselessClick: ((Int) -> Unit)?,
        onDoctorClick: ((Int) -> Unit)?,
        onTranslateClick: ((Int) -> Unit)?,
        onReportClick: ((Int) -> Unit)?,
        onTagClick: ((Int, Int) -> Unit)?,
        onPhotoClick: ((Int, Int) -> Unit)?,
        compositeDisposable: CompositeDisposable
    ) : BindingViewHolder<EvaluationDetailBinding>(itemView) {
        init {

            // Tapping the card reports a review click, while rating, header and share text all
            // report the writer callback.
            binding.card.setOnClickListener {
                onReviewClick?.invoke(adapterPosition)
            }

            binding.rating.setOnClickListener {
                onWriterClick?.invoke(adapterPosition)
            }

            binding.header.setOnClickListener {
                onWriterClick?.invoke(adapterPosition)
            }

            binding.shareText.setOnClickListener {
                onWriterClick?.invoke(adapterPosition)
            }

            binding.actions.setOnClickListener {
                onDoctorClick?.invoke(adapterPosition)
            }

            binding.moreText.setOnClickListener {
                onTranslateClick?.invoke(adapterPosition)
            }

            binding.replyCount.setOnClickListener {
                onReportClick?.invoke(adapterPosition)
            }

            // The badge stack reports the tapped badge's index, and this is passed along with the
            // row position.
            binding.badgeStack.setOnItemClickListener(object :
                BeforeAfterClickListener {
                override fun onItemClick(position: Int) {
                    onTagClick?.invoke(adapterPosition, position)
                }
            })

            binding.photos.setPhotoClickCallback {
                onPhotoClick?.invoke(adapterPosition, it)
            }

            // `throttleFirst` passes the first footer click and drops any more within one second,
            // so a double tap fires the helpful callback once. Errors are logged, not rethrown.
            binding.footer.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onHelpfulClick?.invoke(adapterPosition) }, { Logger2.logError(it) })
                .addTo(compositeDisposable)

            // Same one-second throttle for the action bar, which reports the useless callback.
            binding.actionBar.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onUselessClick?.invoke(adapterPosition) }, { Logger2.logError(it) })
                .addTo(compositeDisposable)
        }
    }
}
