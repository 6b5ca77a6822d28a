/*
 * Shows a mixed list of search results in a RecyclerView: an optional alias helper row, review
 * rows and feature-survey rows, all held in one untyped list. The runtime type of each entry picks
 * its view type, that view type picks the holder built in onCreateViewHolder, and onBindViewHolder
 * reads the entry back through getItemAt. setSearchResults rebuilds the whole list, appendReviews
 * and notifyItemRemovedAt change it in place, and clearItems empties it. Callers set the click and
 * answer listeners and the keyword as plain properties.
 */
package com.kotlin.fenvevex.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.extension.removeAtOrNull
import com.kotlin.fenvevex.util.NthMatchFinder
import com.kotlin.fenvevex.viewholder.ReviewViewHolder
import com.kotlin.fenvevex.viewholder.SearchHelperViewHolder
import com.kotlin.fenvevex.viewholder.SearchSurveyViewHolder
import com.kotlin.model.Review
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias
import com.kotlin.view.SearchHelperView
import com.kotlin.view.SearchSurveyView
import com.kotlin.view.review.ReviewView
import com.kotlin.viewholder.PlaceholderViewHolder

class SearchResultsAdapter : SearchBaseAdapter<RecyclerView.ViewHolder>() {

    /**
     * The listeners are handed to a holder when it is created, so they must be assigned before the
     * list first lays out; a later assignment does not reach holders that already exist.
     */
    var reviewClickListener: ((Int) -> Unit)? = null
    var secondaryClickListener: ((Int, Int) -> Unit)? = null
    var writerClickListener: ((Int) -> Unit)? = null
    var surveyAnswerListener: ((Int, Boolean) -> Unit)? = null
    var helperClickListener: (() -> Unit)? = null
    /**
     * Passed to each review row on bind, so a change only shows in rows bound afterwards.
     */
    var searchKeyword: String = ""
    /**
     * When false, setSearchResults leaves out the alias helper row even if an alias is present.
     */
    var aliasVisible: Boolean = true

    /**
     * Holds Review, FeatureSurvey and Pair entries side by side; getItemViewType tells them apart
     * by runtime type.
     */
    private val items = ArrayList<Any>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            reviewViewType -> ReviewViewHolder(
                ReviewView(parent.context),
                reviewClickListener,
                writerClickListener,
                secondaryClickListener,
            )
            surveyViewType -> SearchSurveyViewHolder(
                SearchSurveyView(parent.context),
                surveyAnswerListener
            )
            helperViewType -> SearchHelperViewHolder(SearchHelperView(parent.context), helperClickListener)
            else -> PlaceholderViewHolder(parent.context)
        }
    }

    /**
     * A Pair counts as a helper row only when its second value is a String and its first is a
     * String or null, which fits the alias-to-keyword pair from setSearchResults. Any other entry,
     * or a position outside the list, yields -1, which onCreateViewHolder turns into a placeholder
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items.getOrNull(position)) {
            is Review -> reviewViewType
            is FeatureSurvey -> surveyViewType
            is Pair<*, *> -> if ((item.first == null || item.first is String) && item.second is String) {
                helperViewType
            } else {
                -1
            }
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(holder.adapterPosition)) {
            helperViewType ->
                getItemAt<Pair<String, String>>(position)?.let {
                    (holder as SearchHelperViewHolder).searchHelperView.setData(
                        it.first,
                        it.second
                    )
                }

            reviewViewType ->
                getItemAt<Review>((holder as ReviewViewHolder).adapterPosition)?.let {
                    holder.reviewView.setData(it, searchKeyword)
                }

            surveyViewType ->
                (holder as SearchSurveyViewHolder).searchSurveyView
                    .setData(getItemAt<FeatureSurvey>(holder.adapterPosition))
        }
    }

    override fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Because T is erased, the cast is not checked here, so null comes back only for a position
     * outside the list.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getItemAt(position: Int): T? = items.getOrNull(position) as? T

    fun setSearchResults(
        searchAlias: SearchAlias,
        data: List<Review>,
        surveys: List<FeatureSurvey>?
    ) {
        // The order is alias row first, then reviews, then surveys spliced in at the index from
        // NthMatchFinder. With an alias and three reviews the list is [pair, r1, r2, r3], and an
        // index of 2 would put the surveys between r1 and r2.
        items.clear()
        if (!searchAlias.alias.isNullOrBlank() && aliasVisible) {
            items.add(searchAlias.alias to searchAlias.keyword)
        }
        items.addAll(data)
        // When the finder returns null, the surveys are not added at all.
        NthMatchFinder.findNthMatchingIndex(items, surveys) { it is Review }?.let {
            items.addAll(it, surveys!!)
        }
        notifyDataSetChanged()
    }

    fun appendReviews(data: List<Review>) {
        val size = items.size
        items.addAll(data)
        // Only the new range is announced, starting at the old size; appending 3 reviews to 5
        // items notifies positions 5 to 7.
        notifyItemRangeInserted(size, data.size)
    }

    fun notifyItemRemovedAt(position: Int) {
        // notifyItemRemoved runs only when removeAtOrNull hands back an item.
        items.removeAtOrNull(position)?.let { notifyItemRemoved(position) }
    }

    /**
     * These values differ from the -1 that getItemViewType returns for unknown entries.
     */
    val reviewViewType = 1
    val surveyViewType = 2
    val helperViewType = 3
}
