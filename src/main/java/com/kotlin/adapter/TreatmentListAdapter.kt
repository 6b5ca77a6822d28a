/*
 * Filters a master list of Treatment objects by a search query into a second list that the
 * RecyclerView shows. Rows tagged ETC render as a clickable name view, all others as a checkbox
 * view that reports toggles by position. setSearchText only appends to the filtered list, so
 * callers clear it with clearFilteredTreatments first and then notify the RecyclerView;
 * clearTreatments empties only the master list. Callbacks are captured by each holder at creation.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.ViewIds
import com.kotlin.model.treatment.Treatment
import com.kotlin.view.CheckBoxSearchTextView
import com.kotlin.view.SimpleNameRegisterView
import ui.view.PositionToggleView
import ui.view.TreatmentView
import java.util.Locale

class TreatmentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TreatmentView,
    PositionToggleView {
    private val VIEW_TYPE_CHECKBOX = 100
    private val VIEW_TYPE_SIMPLE_NAME = 200

    private val allTreatments = ArrayList<Treatment>()
    private val filteredTreatments = ArrayList<Treatment>()

    private var checkChangedCallback: ((position: Int, isChecked: Boolean) -> Unit)? = null
    private var itemClickCallback: ((position: Int) -> Unit)? = null
    /**
     * Kept so each checkbox row is bound with the query as well as its name.
     */
    private var query = ""

    override fun setSearchText(query: String) {
        this.query = query

        if (query.isBlank()) {
            // A blank query such as "  " appends the whole master list.
            this.filteredTreatments.addAll(allTreatments)
        } else {
            val filteredList = allTreatments.filter {
                // Matching is a case-insensitive substring test under the default locale: query
                // "bo" matches the name "Botox".
                it.name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
            }

            for (filter in filteredList) {
                this@TreatmentListAdapter.filteredTreatments.add(filter)
            }

            // Nothing matched: offer the query itself as a custom entry
            if (this@TreatmentListAdapter.filteredTreatments.isEmpty()) {
                // The entry has id 0, the query as both name strings and the ETC tag, so it
                // renders as a simple name row; e.g. master ["Botox"] and query "xyz" leave one
                // row named "xyz".
                val etcName =
                    com.kotlin.model.treatment.Treatment(0, query, query, null).also {
                        it.tagType = com.kotlin.enumeration.TagType.ETC
                    }

                filteredTreatments.add(etcName)
            }
        }
    }

    override fun setOnPositionClickListener(callback: (Int) -> Unit) {
        this.itemClickCallback = callback
    }

    override fun setOnToggleListener(callback: (Int, Boolean) -> Unit) {
        this.checkChangedCallback = callback
    }

    override fun getData(position: Int): com.kotlin.model.treatment.Treatment? {
        // Returns null instead of throwing when the position is out of range.
        return this.filteredTreatments.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return this.filteredTreatments.size
    }

    override fun getItemViewType(position: Int): Int {

        // A master entry already tagged ETC also gets the simple-name layout, not only the entry
        // made from the query.
        return if (this.filteredTreatments[position].tagType == com.kotlin.enumeration.TagType.ETC) {
            VIEW_TYPE_SIMPLE_NAME
        } else {
            VIEW_TYPE_CHECKBOX
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = this.filteredTreatments[position]

        if (getItemViewType(position) == VIEW_TYPE_CHECKBOX) {
            (holder as CheckBoxViewHolder).checkBoxView.setData(
                item.name, query, item.isSelected
            )
        } else {
            (holder as SimpleNameViewHolder).nameView.setData(item.name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 100 equals VIEW_TYPE_CHECKBOX; every other view type gets the simple-name holder.
        return if (viewType == 100) {
            CheckBoxViewHolder(CheckBoxSearchTextView(parent.context), checkChangedCallback)
        } else {
            SimpleNameViewHolder(SimpleNameRegisterView(parent.context), itemClickCallback)
        }
    }

    override fun addTreatment(item: com.kotlin.model.treatment.Treatment) {
        this.allTreatments.add(item)
    }

    override fun clearFilteredTreatments() {
        this.filteredTreatments.clear()
    }

    override fun getTreatmentById(id: Long?): com.kotlin.model.treatment.Treatment? {
        // Returns null both when no filtered entry has the id and when more than one does.
        return this.filteredTreatments.singleOrNull { it.id == id }
    }

    override fun clearTreatments() {
        this.allTreatments.clear()
    }

    private class CheckBoxViewHolder(
        itemView: View,
        checkChangedCallback: ((position: Int, isChecked: Boolean) -> Unit)?
    ) :
        RecyclerView.ViewHolder(itemView) {

        val checkBoxView = itemView as CheckBoxSearchTextView

        init {
            // Attached once per holder, the listener reports the adapterPosition at the moment of
            // the change.
            checkBoxView.findViewById<AppCompatCheckBox>(ViewIds.searchTextCheckBox)
                .setOnCheckedChangeListener { _, isChecked ->
                    checkChangedCallback?.invoke(adapterPosition, isChecked)
                }
        }
    }

    private class SimpleNameViewHolder(itemView: View, itemClickCallback: ((position: Int) -> Unit)?) :
        RecyclerView.ViewHolder(itemView) {
        val nameView = itemView as SimpleNameRegisterView

        init {
            nameView.setOnClickListener {
                itemClickCallback?.invoke(adapterPosition)
            }
        }
    }
}
