/*
 * Shows doctor search results in a RecyclerView, with an optional alias helper row at the top and
 * a block of feature surveys placed among the doctors. `setSearchResults` builds the whole `items`
 * list, and `appendDoctors` adds further pages at the end. Each row's type is decided by the
 * runtime class of its element. Click callbacks are read when view holders are created, so they
 * must be set before rows are first laid out.
 */
package com.kotlin.search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.extension.removeAtOrNull
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias
import com.kotlin.search.util.MatchIndexFinder
import com.kotlin.search.viewholder.DoctorItemViewHolder
import com.kotlin.search.viewholder.SearchHelperViewHolder
import com.kotlin.search.viewholder.SearchSurveyViewHolder
import com.kotlin.view.SearchHelperView
import com.kotlin.view.SearchSurveyView
import com.kotlin.view.doctor.DoctorItemView
import com.kotlin.viewholder.PlaceholderViewHolder

class SearchAdapter : BaseSearchAdapter<RecyclerView.ViewHolder>() {
    /**
     * Holds an optional helper `Pair`, then `Doctor` rows, with `FeatureSurvey` rows possibly
     * inserted among them.
     */
    private val items = mutableListOf<Any>()
    private var doctorClickListener: ((Int) -> Unit)? = null
    private var helperClickListener: (() -> Unit)? = null
    private var surveyClickListener: ((Int, Boolean) -> Unit)? = null
    val doctorViewType = 1
    val surveyViewType = 2
    /**
     * Read only when `setSearchResults` runs, so changing it does not alter rows already shown.
     */
    private var showAliasHeader = true
    val helperViewType = 3




    /**
     * Types are tested in order: Doctor, then FeatureSurvey, then a helper `Pair` whose second
     * value is a String. Anything else gets -1 and is drawn as a placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.getOrNull(position) is Doctor) {
            doctorViewType
        } else if (items.getOrNull(position) is FeatureSurvey) {
            surveyViewType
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
                val pair = getItem<Pair<*, *>>(position)
                pair?.let {
                    val helper = (holder as SearchHelperViewHolder).searchHelperView
                    helper.setData(pair.first as String?, pair.second as String)
                }
            }
            doctorViewType -> {
                (holder as DoctorItemViewHolder).doctorView.apply {
                    // A null from `getItem` leaves the view showing whatever it last displayed.
                    getItem<Doctor>(holder.adapterPosition)?.let {
                        setData(it)
                    }
                }
            }
            surveyViewType -> {
                (holder as SearchSurveyViewHolder).searchSurveyView.setData(
                    getItem<FeatureSurvey>(
                        holder.adapterPosition
                    )
                )
            }
        }
    }

    /**
     * Callbacks are captured when each holder is created, and a later setter call only affects
     * holders created afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            helperViewType -> {
                SearchHelperViewHolder(
                    SearchHelperView(context),
                    helperClickListener
                )
            }
            doctorViewType -> DoctorItemViewHolder(
                DoctorItemView(context),
                doctorClickListener
            )
            surveyViewType -> {
                SearchSurveyViewHolder(
                    SearchSurveyView(context),
                    surveyClickListener
                )
            }
            else -> PlaceholderViewHolder(context)
        }
    }

    override fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setShowAlias(showHeader: Boolean) {
        this.showAliasHeader = showHeader
    }

    fun setSearchResults(
        searchAlias: SearchAlias,
        data: List<Doctor>,
        mixedResults: List<FeatureSurvey>?
    ) {
        this.items.clear()
        // The helper row is added only when the alias has non-blank text and the header is
        // enabled.
        if (!searchAlias.alias.isNullOrBlank() && showAliasHeader) {
            this.items.add(Pair(searchAlias.alias, searchAlias.keyword))
        }
        this.items.addAll(data)

        // The predicate marks `Doctor` rows for the finder. When it returns an index, the whole
        // survey list is inserted there as one block; when it returns null, no surveys are added.
        MatchIndexFinder.findNthMatchIndex(items, mixedResults, { item ->
            return@findNthMatchIndex item is Doctor
        })?.let {
            items.addAll(it, mixedResults!!)
        }

        notifyDataSetChanged()
    }

    /**
     * New doctors always go at the end, after any survey block. For example, with 5 rows and 3 new
     * doctors, positions 5 to 7 are reported as inserted.
     */
    fun appendDoctors(data: List<Doctor>) {
        val initialSize = items.size
        items.addAll(data)
        notifyItemRangeInserted(initialSize, data.size)
    }

    override fun getItemCount(): Int = items.size

    fun setDoctorClickListener(listener: ((Int) -> Unit)?) {
        doctorClickListener = listener
    }

    fun setHelperClickListener(listener: (() -> Unit)?) {
        helperClickListener = listener
    }

    fun getHelperClickListener(): (() -> Unit)? {
        return helperClickListener
    }

    fun getDoctorClickListener(): ((Int) -> Unit)? {
        return doctorClickListener
    }

    fun setSurveyClickListener(listener: ((Int, Boolean) -> Unit)?) {
        surveyClickListener = listener
    }

    fun getSurveyClickListener(): ((Int, Boolean) -> Unit)? {
        return surveyClickListener
    }

    /**
     * The removal is announced only when `removeAtOrNull` returns an element, which keeps the
     * RecyclerView's count in step with `items`.
     */
    fun removeItem(adapterPosition: Int) {
        if (items.removeAtOrNull(adapterPosition) != null) {
            notifyItemRemoved(adapterPosition)
        }
    }

    /**
     * The cast is unchecked because of type erasure, so a wrong `T` fails at the caller's use of
     * the value, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getItem(position: Int): T? = items.getOrNull(position) as T?
}
