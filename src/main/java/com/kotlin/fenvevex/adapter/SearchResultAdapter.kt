/*
 * Keeps one mixed list of communities, survey entries and an optional alias helper pair, choosing
 * a view type and holder from each entry's class. setSearchResults rebuilds the list with a full
 * refresh, appendCommunities and removeItem send ranged notifications, and community rows are
 * bound with the stored search keyword. Listeners are captured when holders are created, so set
 * them before the list fills.
 */
package com.kotlin.fenvevex.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.community.data.model.response.Community
import com.kotlin.community.ui.CommunityView
import com.kotlin.extension.removeAtOrNull
import com.kotlin.fenvevex.util.NthMatchFinder
import com.kotlin.fenvevex.viewholder.SearchHelperViewHolder
import com.kotlin.fenvevex.viewholder.SearchSurveyViewHolder
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias
import com.kotlin.view.SearchHelperView
import com.kotlin.view.SearchSurveyView
import com.kotlin.viewholder.PlaceholderViewHolder

class SearchResultAdapter : SearchBaseAdapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Any>()

    private var communityClickListener: ((Int, Boolean) -> Unit)? = null
    private var helperClickListener: (() -> Unit)? = null
    private var surveyClickListener: ((Int, Boolean) -> Unit)? = null

    private var aliasEnabled: Boolean = true

    private val communityViewType = 1
    private val surveyViewType = 2
    private val helperViewType = 3

    /**
     * Passed to each community view on bind; setKeyword does not notify, so rows already shown
     * keep the old keyword until they are rebound.
     */
    private var keyword: String = ""

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when {
            item is Community -> communityViewType
            item is FeatureSurvey -> surveyViewType
            // A Pair counts as the helper when its first value is null or a String and its second
            // is a String; other entries get -1 and a PlaceholderViewHolder.
            item is Pair<*, *> && (item.first == null || item.first is String) && item.second is String -> helperViewType
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(holder.adapterPosition)
        if (type == helperViewType) {
            getItemAt<Pair<String, String>>(position)?.let { (name, text) ->
                (holder as SearchHelperViewHolder).searchHelperView.setData(name, text)
            }
        } else if (type == communityViewType) {
            (holder as CommunityViewHolder).let {
                // Community rows receive the entry plus whatever keyword is stored at bind time.
                getItemAt<Community>(it.adapterPosition)?.let { community ->
                    it.view.setData(
                        community,
                        keyword
                    )
                }
            }
        } else if (type == surveyViewType) {
            (holder as SearchSurveyViewHolder).let {
                val item = getItemAt<FeatureSurvey>(it.adapterPosition)
                it.searchSurveyView.setData(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The listener is read here and captured by the holder; later calls to
            // setCommunityClickListener do not reach existing holders.
            communityViewType -> CommunityViewHolder(
                CommunityView(parent.context),
                getCommunityClickListener()
            )
            helperViewType -> SearchHelperViewHolder(SearchHelperView(parent.context), getHelperClickListener())
            surveyViewType -> SearchSurveyViewHolder(SearchSurveyView(parent.context), getSurveyClickListener())
            else -> PlaceholderViewHolder(parent.context)
        }
    }

    override fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setSearchResults(alias: SearchAlias, data: List<Community>, jpSurveys: List<FeatureSurvey>?) {
        items.clear()
        // The alias pair goes first, e.g. alias foo with keyword bar lands at index 0 and
        // communities start at index 1; aliasEnabled is only read here.
        if (!alias.alias.isNullOrBlank() && aliasEnabled) {
            items.add(alias.alias to alias.keyword)
        }
        items.addAll(data)
        // The finder gets the list and a Community predicate; when it returns an index, the whole
        // survey list is inserted there, shifting later communities down.
        val helper = NthMatchFinder.findNthMatchingIndex(items, jpSurveys) { it is Community }

        if (helper != null) {
            items.addAll(helper, jpSurveys!!)
        }

        notifyDataSetChanged()
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setCommunityClickListener(listener: ((Int, Boolean) -> Unit)?) {
        this.communityClickListener = listener
    }

    fun setHelperClickListener(listener: (() -> Unit)?) {
        this.helperClickListener = listener
    }

    fun setSurveyClickListener(listener: ((Int, Boolean) -> Unit)?) {
        this.surveyClickListener = listener
    }

    fun setAliasEnabled(enabled: Boolean) {
        this.aliasEnabled = enabled
    }

    fun appendCommunities(data: List<Community>) {
        val startIndex = items.size
        items.addAll(data)
        // Positions continue from the old size, e.g. 8 entries plus 4 communities notify inserts
        // at 8 through 11; surveys are not repositioned.
        notifyItemRangeInserted(startIndex, data.size)
    }

    fun removeItem(position: Int) {
        // Notifies only when removeAtOrNull returns an entry, so a failed removal sends no change.
        items.removeAtOrNull(position)?.let {
            notifyItemRemoved(position)
        }
    }

    /**
     * The cast to T is unchecked because T is erased, so callers choose T from the view type;
     * positions outside the list give null.
     */
    fun <T> getItemAt(position: Int) = items.getOrNull(position) as? T

    class CommunityViewHolder(
        val view: CommunityView,
        callback: ((Int, Boolean) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {
        init {
            // Forwards the holder's current adapter position and the view's showKeyboard flag,
            // ignoring the first callback argument; nothing happens while callback is null.
            view.setOnDocumentViewClickListener() { _, showKeyboard ->
                callback?.invoke(adapterPosition, showKeyboard)
            }
        }
    }

    fun getCommunityClickListener() = communityClickListener

    fun getHelperClickListener() = helperClickListener

    fun getSurveyClickListener() = surveyClickListener

    fun getCommunityViewType() = communityViewType

    fun getHelperViewType() = helperViewType

    fun getSurveyViewType() = surveyViewType
}
