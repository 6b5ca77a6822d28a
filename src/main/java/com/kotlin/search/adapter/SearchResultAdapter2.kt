/*
 * Backs a search results list that can hold an alias helper row, community posts and feature
 * surveys together. setSearchResults rebuilds the list from scratch, while appendCommunities and
 * removeItemAt change it in place with matching notify calls. Each row's view type comes from the
 * runtime type of its entry. onCreateViewHolder builds the matching holder with the click listener
 * set at that moment, and onBindViewHolder reads the entry back through the unchecked getItem.
 */
package com.kotlin.search.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.community.data.model.response.Community
import com.kotlin.community.ui.CommunityView
import com.kotlin.extension.removeAtOrNull
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias
import com.kotlin.search.util.MatchIndexFinder
import com.kotlin.search.viewholder.SearchHelperViewHolder
import com.kotlin.search.viewholder.SearchSurveyViewHolder
import com.kotlin.view.SearchHelperView
import com.kotlin.view.SearchSurveyView
import com.kotlin.viewholder.PlaceholderViewHolder

@StabilityInferred(parameters = 0)
class SearchResultAdapter2 : BaseSearchAdapter<RecyclerView.ViewHolder>() {

    /**
     * In order, this holds an optional alias Pair, then Community results, with FeatureSurvey
     * entries inserted among them.
     */
    private val items = mutableListOf<Any>()

    /**
     * When false, setSearchResults leaves out the alias row.
     */
    private var showAlias = true

    fun setShowAlias(showAlias: Boolean) {
        this.showAlias = showAlias
    }

    /**
     * These values must stay distinct from -1, which getItemViewType returns for rows it does not
     * recognise.
     */
    val communityViewType = 1
    val surveyViewType = 2
    val helperViewType = 3

    private var keyword = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    /**
     * These are handed to holders in onCreateViewHolder, so a later change does not reach holders
     * that already exist.
     */
    private var onCommunityClickListener: ((Int, Boolean) -> Unit)? = null
    private var onSurveyClickListener: ((Int, Boolean) -> Unit)? = null
    private var onHelperClickListener: (() -> Unit)? = null

    fun setOnCommunityClickListener(onCommunityClickListener: ((Int, Boolean) -> Unit)?) {
        this.onCommunityClickListener = onCommunityClickListener
    }

    fun setOnSurveyClickListener(onSurveyClickListener: ((Int, Boolean) -> Unit)?) {
        this.onSurveyClickListener = onSurveyClickListener
    }

    fun setOnHelperClickListener(onHelperClickListener: (() -> Unit)?) {
        this.onHelperClickListener = onHelperClickListener
    }

    fun getOnCommunityClickListener(): ((Int, Boolean) -> Unit)? = onCommunityClickListener

    fun getOnSurveyClickListener(): ((Int, Boolean) -> Unit)? = onSurveyClickListener

    fun getOnHelperClickListener(): (() -> Unit)? = onHelperClickListener

    fun appendCommunities(moreData: List<Community>) {
        // With 10 items and 5 new communities, positions 10 to 14 are announced as inserted.
        val startPosition = items.size
        items.addAll(moreData)
        notifyItemRangeInserted(startPosition, moreData.size)
    }

    /**
     * Passed to MatchIndexFinder so that only Community entries count as matches.
     */
    private object CommunityFilter : (Any?) -> Boolean {
        override operator fun invoke(it: Any?) = it is Community
    }

    override fun getItemCount(): Int {

        return items.size
    }


    fun setSearchResults(searchAlias: SearchAlias, data: List<Community>, surveys: List<FeatureSurvey>?) {
        items.clear()
        searchAlias.alias?.let {
            // A null or blank alias, or showAlias set to false, adds no row, and the communities
            // then start at index 0.
            if(it.isNotBlank() && showAlias) {
                items.add(Pair(searchAlias.alias, searchAlias.keyword))
            }
        }
        items.addAll(data)
        // Surveys are inserted at the position found among the community items
        val matchIndex = MatchIndexFinder.findNthMatchIndex(items, surveys, CommunityFilter)
        // A null index leaves the surveys out. Otherwise all of them go in, in order, before the
        // item at that index.
        matchIndex?.let {
            items.addAll(it, surveys!!)
        }

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when (item) {
            is Community -> communityViewType
            is FeatureSurvey -> surveyViewType
            is Pair<*, *> -> {
                // This matches the alias row; any other Pair gets -1 and so a
                // PlaceholderViewHolder.
                return if ((item.first == null || item.first is String) && item.second is String) {
                    helperViewType
                } else {
                    -1
                }
            }
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val type = getItemViewType(holder.adapterPosition)
        if (type == helperViewType) {
            // getItem casts without checking, so first is read as a nullable String and second as
            // a String.
            getItem<Pair<*, *>>(position)?.let {
                (holder as SearchHelperViewHolder).searchHelperView.setData(
                    it.first as String?,
                    it.second as String
                )
            }
        } else if (type == communityViewType) {
            val h = holder as CommunityViewHolder
            val community = getItem<Community>(h.adapterPosition)

            // Null means the position is outside items, and the view is left as it was.
            if (community != null) {
                h.getCommunityView().setData(community, keyword)
            }
        } else if (type == surveyViewType) {
            holder as SearchSurveyViewHolder
            holder.searchSurveyView.setData(getItem(holder.adapterPosition))
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            communityViewType -> {
                CommunityViewHolder(CommunityView(parent.context), onCommunityClickListener)
            }
            surveyViewType -> {
                SearchSurveyViewHolder(SearchSurveyView(parent.context), onSurveyClickListener)
            }
            helperViewType -> {
                SearchHelperViewHolder(SearchHelperView(parent.context), onHelperClickListener)
            }
            else -> PlaceholderViewHolder(parent.context)
        }

    }

    @StabilityInferred(parameters = 0)
    class CommunityViewHolder(private val v: CommunityView, onCommunityClickListener: ((Int, Boolean) -> Unit)?) :
        RecyclerView.ViewHolder(v) {

        init {
            // Forwards the holder's current position together with the keyboard flag from the
            // view.
            v.setOnDocumentViewClickListener { _, keyboard ->
                onCommunityClickListener?.invoke(adapterPosition, keyboard)
            }
        }

        fun getCommunityView() = v
    }

    override fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun <T> getItem(position: Int): T? {
        // The cast is unchecked because of erasure, so a wrong T fails only where the caller uses
        // the result.
        @Suppress("UNCHECKED_CAST")
        return items.getOrNull(position) as T?
    }

    fun removeItemAt(position: Int) {
        // Notifies only when an element was actually removed, so a position out of range changes
        // nothing.
        items.removeAtOrNull(position)?.let {
            notifyItemRemoved(position)
        }
    }
}
