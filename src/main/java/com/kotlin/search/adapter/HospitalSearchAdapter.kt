/*
 * Feeds a RecyclerView with a mixed list of hospital search rows: an optional alias helper row
 * first, then hospital results, with feature surveys spliced in at an index chosen by
 * MatchIndexFinder. setSearchResults rebuilds the whole list, appendHospitals adds a page at the
 * end, and removeItem drops one row, each sending the matching change notification.
 * getItemViewType maps each element's runtime class to a view type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder casts the holder back to that type before binding.
 */
package com.kotlin.search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.extension.removeAtOrNull
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.search.SearchAlias
import com.kotlin.search.util.MatchIndexFinder
import com.kotlin.search.viewholder.HospitalCardImgViewHolder
import com.kotlin.search.viewholder.SearchHelperViewHolder
import com.kotlin.search.viewholder.SearchSurveyViewHolder
import com.kotlin.view.SearchHelperView
import com.kotlin.view.SearchSurveyView
import com.kotlin.view.hospital.HospitalCardImgItemView
import com.kotlin.viewholder.PlaceholderViewHolder

class HospitalSearchAdapter : BaseSearchAdapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType; an element of no known kind gets -1 and is shown
     * by a PlaceholderViewHolder.
     */
    val hospitalType = 1
    val surveyType = 2
    val helperType = 3
    val customType = 100

    /**
     * Holds Pair, Hospital and FeatureSurvey elements in display order; every row position in this
     * adapter indexes this list.
     */
    private val items = mutableListOf<Any>()
    var showAlias = true

    /**
     * These callbacks are passed to holders only when they are created, so reassigning one later
     * does not reach holders already built.
     */
    var onItemClik: ((Int) -> Unit)? = null
    var onSurveyChange: ((Int, Boolean) -> Unit)? = null
    var onHelperClick: (() -> Unit)? = null


    fun removeItem(position: Int) {
        // A change is announced only when the extension hands back a removed element, so a
        // rejected index leaves the list and the view untouched.
        val remItem = items.removeAtOrNull(position)
        if (remItem != null) {
            notifyItemRemoved(position)
        }
    }

    fun setSearchResults(keyword: String?, searchAlias: SearchAlias, data: List<Hospital>, surveys: List<FeatureSurvey>?) {
        items.clear()
        // The helper row exists only for a non-blank alias while showAlias is set, and it always
        // lands at index 0.
        if (!searchAlias.alias.isNullOrBlank() && showAlias) {
            items.add(Pair(searchAlias.alias, searchAlias.keyword))
        }
        items.addAll(data)
        // The index is taken over items, which already holds the helper row and the hospitals, and
        // addAll below uses it as a position in that same list.
        val featurePosition = MatchIndexFinder.findNthMatchIndex(items, surveys) { it is Hospital }

        // Surveys are inserted at the index computed from the hospital entries
        featurePosition?.let { position ->
            items.addAll(position, surveys!!)
        }

        notifyDataSetChanged()
    }

    /**
     * Adds rows after the current end without placing any surveys; with 10 rows and 5 new
     * hospitals, indices 10 to 14 are announced as inserted.
     */
    fun appendHospitals(data: List<Hospital>) {
        val start = items.size
        items.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when {
            item is Hospital -> hospitalType
            item is FeatureSurvey -> surveyType
            // `first is String?` also accepts null, so only the second element must be a String; a
            // Pair that fails this check gets type -1.
            item is Pair<*, *> && item.first is String? && item.second is String -> helperType
            else -> -1
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(holder.adapterPosition)
        when(type) {
            helperType -> {
                getItem<Pair<*, *>>(position)?.let {
                    holder as SearchHelperViewHolder
                    holder.searchHelperView.setData(it.first as String?, it.second as String)
                }
            }
            hospitalType -> {
                holder as HospitalCardImgViewHolder
                getItem<Hospital>(holder.adapterPosition)?.let {
                    holder.hospitalCardView.setData(it)
                }
            }
            surveyType -> {
                holder as SearchSurveyViewHolder
                holder.searchSurveyView.setData(getItem(holder.adapterPosition))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when(type) {
            // The holder type created here must match the cast made for the same view type in
            // onBindViewHolder.
            hospitalType -> HospitalCardImgViewHolder(HospitalCardImgItemView(parent.context), onItemClik)
            surveyType -> SearchSurveyViewHolder(SearchSurveyView(parent.context), onSurveyChange)
            helperType -> SearchHelperViewHolder(SearchHelperView(parent.context), onHelperClick)
            else -> PlaceholderViewHolder(parent.context)
        }
    }

    override fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Casts without a type check, so a wrong T fails only where the caller uses the result; an
     * out-of-range index yields null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getItem(position: Int) : T? {
        return items.getOrNull(position) as T?
    }
}
