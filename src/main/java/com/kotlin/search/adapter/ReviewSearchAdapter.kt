/*
 * Feeds a RecyclerView with review search rows: an optional alias helper row, the reviews, and
 * feature surveys inserted at an index given by MatchIndexFinder. The same items list backs
 * getItemViewType, getItemCount and binding. Each mutating method sends the notification that
 * matches its change. Review rows are drawn together with the current keyword, so matches can be
 * shown against it.
 */
package com.kotlin.search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.extension.removeAtOrNull
import com.kotlin.model.Review
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias
import com.kotlin.search.util.MatchIndexFinder
import com.kotlin.search.viewholder.ReviewViewHolder
import com.kotlin.search.viewholder.SearchHelperViewHolder
import com.kotlin.search.viewholder.SearchSurveyViewHolder
import com.kotlin.view.SearchHelperView
import com.kotlin.view.SearchSurveyView
import com.kotlin.view.review.ReviewView
import com.kotlin.viewholder.PlaceholderViewHolder

class ReviewSearchAdapter : BaseSearchAdapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns these ids, and -1 for anything else, which onCreateViewHolder turns
     * into a PlaceholderViewHolder.
     */
    val reviewType = 1
    val surveyType = 2
    val helperType = 3


    /**
     * Mixed list of Pair, Review and FeatureSurvey elements in the order they are shown.
     */
    private val items = mutableListOf<Any>()
    var showAlias: Boolean = true

    /**
     * Read at bind time and passed with each review. Setting it sends no notification, so visible
     * rows pick up a new value only when they are bound again.
     */
    var keyword: String = ""

    /**
     * These handlers are passed to a ReviewViewHolder when it is created, so they should be
     * assigned before the list first creates holders.
     */
    var onItemClick: ((Int) -> Unit)? = null
    var onTagClick: ((Int, Int) -> Unit)? = null
    var onWriterClick: ((Int) -> Unit)? = null
    var onSurveyChange: ((Int, Boolean) -> Unit)? = null
    var onHelperClick: (() -> Unit)? = null


    fun removeItem(position: Int) {
        // Notifies only when an element was actually removed, so a position the extension rejects
        // causes no update.
        val remItem = items.removeAtOrNull(position)
        if (remItem != null) {
            notifyItemRemoved(position)
        }
    }

    fun setSearchResults(searchAlias: SearchAlias, data: List<Review>, surveys: List<FeatureSurvey>?) {
        items.clear()
        // With a non-blank alias and showAlias on, the helper row becomes index 0 and pushes every
        // review down by one.
        if (!searchAlias.alias.isNullOrBlank() && showAlias) {
            items.add(Pair(searchAlias.alias, searchAlias.keyword))
        }
        items.addAll(data)
        // Computed after the helper row and reviews are in place, so the result is an index into
        // items.
        val featurePosition = MatchIndexFinder.findNthMatchIndex(items, surveys) { it is Review }

        // Surveys are inserted at the index computed from the review entries
        featurePosition?.let { position ->
            items.addAll(position, surveys!!)
        }

        notifyDataSetChanged()
    }

    /**
     * Appends a further page; for 20 existing rows and 10 reviews, positions 20 to 29 are reported
     * as inserted, and no surveys are added.
     */
    fun appendReviews(data: List<Review>) {
        val start = items.size
        items.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when {
            item is Review -> reviewType
            item is FeatureSurvey -> surveyType
            // A null first element still passes `is String?`; only a non-String second element
            // sends a Pair to type -1.
            item is Pair<*, *> && item.first is String? && item.second is String -> helperType
            else -> -1
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Type and item are looked up by the holder's adapter position, so the cast below matches
        // the holder built for that row.
        val type = getItemViewType(holder.adapterPosition)
        when(type) {
            helperType -> {
                getItem<Pair<*, *>>(position)?.let {
                    holder as SearchHelperViewHolder
                    holder.searchHelperView.setData(it.first as String?, it.second as String)
                }
            }
            reviewType -> {
                holder as ReviewViewHolder
                getItem<Review>(holder.adapterPosition)?.let {
                    holder.reviewView.setData(it, keyword)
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
            reviewType -> ReviewViewHolder(ReviewView(parent.context), onItemClick, onWriterClick, onTagClick)
            surveyType -> SearchSurveyViewHolder(SearchSurveyView(parent.context), onSurveyChange)
            helperType -> SearchHelperViewHolder(SearchHelperView(parent.context), onHelperClick)
            else -> PlaceholderViewHolder(parent.context)
        }
    }

    override fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getItem(position: Int) : T? {
        return items.getOrNull(position) as T?
    }
}
