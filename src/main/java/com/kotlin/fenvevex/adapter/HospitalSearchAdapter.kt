/*
 * Backs a RecyclerView of hospital search results in which an optional alias helper row, hospital
 * cards and feature surveys share one untyped list. setSearchResults rebuilds that list and
 * refreshes everything, appendHospitals adds a page at the end, and removeItemAt drops a single
 * row. getItemViewType maps each element's runtime class to a view type, onCreateViewHolder builds
 * the matching view and holder, and onBindViewHolder reads the element back through getItemAt and
 * hands it to the view. Listener properties are read when a holder is created, so they should be
 * set before rows are first laid out.
 */
package com.kotlin.fenvevex.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.extension.removeAtOrNull
import com.kotlin.fenvevex.util.NthMatchFinder
import com.kotlin.fenvevex.viewholder.HospitalCardViewHolder
import com.kotlin.fenvevex.viewholder.SearchHelperViewHolder
import com.kotlin.fenvevex.viewholder.SearchSurveyViewHolder
import com.kotlin.fenvevex.viewholder.TitleWithMoreViewHolder
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.search.SearchAlias
import com.kotlin.view.SearchHelperView
import com.kotlin.view.SearchSurveyView
import com.kotlin.view.TitleWithMoreView
import com.kotlin.view.hospital.HospitalCardImgItemView
import com.kotlin.viewholder.PlaceholderViewHolder

class HospitalSearchAdapter : SearchBaseAdapter<RecyclerView.ViewHolder>() {

    var onHospitalClickListener: ((position: Int) -> Unit)? = null

    var onSurveyResultListener: ((position: Int, answer: Boolean) -> Unit)? = null

    var onHelperClickListener: (() -> Unit)? = null

    var showAlias: Boolean = true

    /**
     * Holds Pair rows for the alias helper, Hospital and FeatureSurvey objects; only the element's
     * class decides its view type, so an element of any other class maps to -1 and gets a
     * placeholder.
     */
    private val items = mutableListOf<Any>()
    val viewTypeHospital = 1
    val viewTypeSurvey = 2
    val viewTypeHelper = 3
    val viewTypeTitle = 100

    fun removeItemAt(position: Int) {
        // The removal event is sent only when removeAtOrNull returns an element, so adapter
        // notifications stay in step with the list.
        if (items.removeAtOrNull(position) != null) {
            notifyItemRemoved(position)
        }
    }

    fun setSearchResults(
        keyword: String?,
        searchAlias: SearchAlias,
        data: List<Hospital>,
        surveys: List<FeatureSurvey>?
    ) {
        items.clear()
        // The helper row is added only for a non-blank alias while showAlias is on, and it always
        // comes first, so hospitals start at position 1 in that case and at 0 otherwise.
        if (!searchAlias.alias.isNullOrBlank() && showAlias) {
            items.add(Pair(searchAlias.alias, searchAlias.keyword))
        }
        items.addAll(data)

        // HospitalPredicate counts only Hospital rows, so the helper row does not change which
        // hospital the surveys are placed by; when an index comes back, every survey is inserted
        // before that position and the later hospitals move down by surveys.size.
        NthMatchFinder.findNthMatchingIndex(items, surveys, HospitalPredicate)?.let { itemPosition ->
            items.addAll(itemPosition, surveys!!)
        }
        // The whole list was replaced, so a full refresh is sent rather than range events.
        notifyDataSetChanged()
    }

    fun appendHospitals(data: List<Hospital>) {
        // The inserted range starts at the old size: with 10 rows and 5 new hospitals, positions
        // 10 to 14 are reported.
        val last = items.size
        items.addAll(data)
        notifyItemRangeInserted(last, data.size)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position yields -1, which onCreateViewHolder turns into a
        // PlaceholderViewHolder.
        val item = items.getOrNull(position) ?: return -1
        return when {
            item is Hospital -> {
                viewTypeHospital
            }
            item is FeatureSurvey -> {
                viewTypeSurvey
            }
            // The helper Pair is recognised by shape alone: a String or null first and a String
            // second.
            item is Pair<*, *> && (item.first == null || item.first is String) && item.second is String -> {
                viewTypeHelper
            }
            item is TitleData2 -> { viewTypeTitle }
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val adapterPosition = holder.adapterPosition
        when (getItemViewType(adapterPosition)) {

            viewTypeHospital -> {
                val vh = holder as HospitalCardViewHolder
                val hospital = getItemAt<Hospital>(vh.adapterPosition) ?: return
                vh.hospitalCardView.setData(hospital)
            }

            viewTypeTitle -> {
                val vh = holder as TitleWithMoreViewHolder
                val vT = getItemAt<TitleData2>(vh.adapterPosition)!!
                vh.titleWithMoreView.setData(vT.getTitle(), false, null)
            }

            viewTypeHelper -> {
                val data = getItemAt<Pair<String, String>>(position) ?: return
                (holder as SearchHelperViewHolder).searchHelperView.setData(data.first, data.second)
            }

            viewTypeSurvey ->
                (holder as SearchSurveyViewHolder).searchSurveyView.setData(
                    getItemAt(holder.adapterPosition))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            viewTypeHospital -> {
                val view = HospitalCardImgItemView(parent.context)
                // The listener value is passed in now, so reassigning onHospitalClickListener
                // later does not reach holders that already exist.
                HospitalCardViewHolder(view, onHospitalClickListener)
            }
            viewTypeSurvey -> {
                val view = SearchSurveyView(parent.context)
                SearchSurveyViewHolder(view, onSurveyResultListener)
            }
            viewTypeHelper -> {
                val view = SearchHelperView(parent.context)
                SearchHelperViewHolder(view, onHelperClickListener)
            }
            viewTypeTitle -> {
                val view = TitleWithMoreView(parent.context)
                TitleWithMoreViewHolder(view, null)
            }
            else -> PlaceholderViewHolder(parent.context)
        }
    }

    override fun clearItems() {
        this.items.clear()
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getItemAt(position: Int): T? {
        return items.getOrNull(position) as T?
    }

    /**
     * Passed to NthMatchFinder as the test for which rows count as hospital results when surveys
     * are placed.
     */
    private object HospitalPredicate : (Any) -> Boolean {
        override fun invoke(it: Any): Boolean {
            return it is Hospital
        }
    }

    class TitleData2 {
        private val title: String? = null
        fun getTitle(): String? {
            return title
        }
    }

}
