/*
 * Keeps one mixed list of doctors, survey entries and an optional alias helper pair, and maps each
 * entry's class to a view type and holder. setSearchResults rebuilds the list with a full refresh,
 * while appendDoctors and removeItem send ranged notifications. Listeners and the alias flag are
 * plain fields read at holder creation or result setting, so set them first.
 */
package com.kotlin.fenvevex.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.extension.removeAtOrNull
import com.kotlin.fenvevex.util.NthMatchFinder
import com.kotlin.fenvevex.viewholder.DoctorViewHolder
import com.kotlin.fenvevex.viewholder.SearchHelperViewHolder
import com.kotlin.fenvevex.viewholder.SearchSurveyViewHolder
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias
import com.kotlin.view.SearchHelperView
import com.kotlin.view.SearchSurveyView
import com.kotlin.view.doctor.DoctorItemView
import com.kotlin.viewholder.PlaceholderViewHolder

class DoctorSearchAdapter : SearchBaseAdapter<RecyclerView.ViewHolder>() {

    private var doctorClickListener: ((Int) -> Unit)? = null
    private var helperClickListener: (() -> Unit)? = null
    private var surveyClickListener: ((Int, Boolean) -> Unit)? = null

    private var aliasEnabled: Boolean = true

    /**
     * Entries are Doctor, FeatureSurvey or an alias-to-keyword Pair; rows are typed from these
     * classes whenever they are bound.
     */
    private val items = mutableListOf<Any>()

    private val doctorViewType = 1
    private val surveyViewType = 2
    private val helperViewType = 3


    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when {
            item is Doctor -> doctorViewType
            item is FeatureSurvey -> surveyViewType
            // A Pair counts as the helper when its first value is null or a String and its second
            // is a String; anything else gets -1 and a PlaceholderViewHolder.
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
        } else if (type == doctorViewType) {
            (holder as DoctorViewHolder).let {
                getItemAt<Doctor>(it.adapterPosition)?.let { doctor ->
                    it.doctorView.setData(doctor)
                }
            }
        } else if (type == surveyViewType ) {
            (holder as SearchSurveyViewHolder).let {
                val item = getItemAt<FeatureSurvey>(it.adapterPosition)
                it.searchSurveyView.setData(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Listeners are read here and captured by the holder, so a listener set later does not
            // reach holders already created.
            doctorViewType -> DoctorViewHolder(DoctorItemView(parent.context), getDoctorClickListener())
            surveyViewType -> SearchSurveyViewHolder(SearchSurveyView(parent.context), getSurveyClickListener())
            helperViewType -> SearchHelperViewHolder(SearchHelperView(parent.context), getHelperClickListener())
            else -> PlaceholderViewHolder(parent.context)
        }
    }

    override fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setSearchResults(alias: SearchAlias, data: List<Doctor>, jpSurveys: List<FeatureSurvey>?) {
        items.clear()
        // The alias pair goes first, e.g. alias foo with keyword bar lands at index 0 and doctors
        // start at index 1; a change to aliasEnabled only matters on the next call.
        if (!alias.alias.isNullOrBlank() && aliasEnabled) {
            items.add(alias.alias to alias.keyword)
        }
        items.addAll(data)
        // The finder gets the list and a Doctor predicate; when it returns an index, the whole
        // survey list is inserted there, shifting later doctors down.
        val helper = NthMatchFinder.findNthMatchingIndex(items, jpSurveys) { it is Doctor }

        if (helper != null) {
            items.addAll(helper, jpSurveys!!)
        }
        notifyDataSetChanged()
    }

    fun setDoctorClickListener(listener: ((Int) -> Unit)?) {
        this.doctorClickListener = listener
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

    fun appendDoctors(data: List<Doctor>) {
        val startIndex = items.size
        items.addAll(data)
        // Positions continue from the old size, e.g. 12 entries plus 5 doctors notify inserts at
        // 12 through 16; surveys are not repositioned.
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

    fun getDoctorClickListener() = doctorClickListener

    fun getHelperClickListener() = helperClickListener

    fun getSurveyClickListener() = surveyClickListener

    fun getDoctorViewType() = doctorViewType

    fun getHelperViewType() = helperViewType

    fun getSurveyViewType() = surveyViewType
}
