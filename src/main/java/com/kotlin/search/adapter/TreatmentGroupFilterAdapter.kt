/*
 * Shows one flat list that mixes treatment category tags and treatment filter groups, the two
 * subclasses of the sealed SearchTreatmentGroupFilterData. An item's view type is the position of
 * its subclass in the sealed subclass list. onCreateViewHolder reads the same list back to pick
 * the holder, so the two methods must stay in step. Group rows receive both constructor callbacks,
 * for clicks on the group and on its items, while category rows only receive their data.
 */
package com.kotlin.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchTreatmentFilterBinding
import app.databinding.TagBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.search.model.SearchTreatmentFilterGroup
import com.kotlin.search.model.SearchTreatmentFilterGroupItem
import com.kotlin.search.model.SearchTreatmentGroupFilterData
import com.kotlin.search.model.TreatmentCategoryWrap
import com.kotlin.search.model.TreatmentGroupWrap

class TreatmentGroupFilterAdapter(
    private val onTreatmentGroupClickListener: (SearchTreatmentFilterGroup) -> Unit,
    private val onTreatmentGroupItemClickListener: (SearchTreatmentFilterGroupItem) -> Unit
) : ListAdapter<SearchTreatmentGroupFilterData, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<SearchTreatmentGroupFilterData>() {
        /**
         * Both branches fall back to equals. The when over the sealed type needs a branch for each
         * subclass.
         */
        override fun areContentsTheSame(
            oldItem: SearchTreatmentGroupFilterData,
            newItem: SearchTreatmentGroupFilterData
        ): Boolean {
            return when (oldItem) {
                is TreatmentCategoryWrap -> {
                    oldItem == newItem
                }
                is TreatmentGroupWrap -> {
                    oldItem == newItem
                }
            }
        }

        /**
         * A category never matches a group. Categories match by id and groups by name, so two
         * groups with one name are treated as the same item.
         */
        override fun areItemsTheSame(
            oldItem: SearchTreatmentGroupFilterData,
            newItem: SearchTreatmentGroupFilterData
        ): Boolean {
            return when (oldItem) {
                is TreatmentCategoryWrap -> {
                    newItem is TreatmentCategoryWrap &&
                        oldItem.treatmentCategory.id == newItem.treatmentCategory.id
                }
                is TreatmentGroupWrap -> {
                    newItem is TreatmentGroupWrap &&
                        oldItem.treatmentGroup.name == newItem.treatmentGroup.name
                }
            }
        }
    }
) {

    class CategoryViewHolder(parent: ViewGroup) :
        BindingViewHolder<TagBinding>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.search_treatment_group_filter_category_view,
                parent,
                false
            )
        )

    class GroupViewHolder(parent: ViewGroup) :
        BindingViewHolder<SearchTreatmentFilterBinding>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.search_treatment_group_filter_view,
                parent,
                false
            )
        )

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        /**
         * Category IDs come from a stored id, while group IDs come from the group object's
         * hashCode.
         */
        return when (item) {
            is TreatmentCategoryWrap -> item.treatmentCategory.id
            is TreatmentGroupWrap -> item.treatmentGroup.hashCode().toLong()
        }
    }

    // The view type is the index of the item's sealed subclass.
    override fun getItemViewType(position: Int): Int {
        // Example: if TreatmentCategoryWrap comes first in sealedSubclasses, its items get view
        // type 0 and group items get 1.
        return SearchTreatmentGroupFilterData::class.sealedSubclasses.indexOf(
            this.getItem(position)::class
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                // The cast holds because the holder was chosen from this position's view type. If
                // the two disagree, this line throws ClassCastException.
                val wrapper = getItem(position) as TreatmentCategoryWrap
                holder.binding.setTag(wrapper.treatmentCategory)
            }
            is GroupViewHolder -> {
                val wrapper = getItem(position) as TreatmentGroupWrap
                holder.binding.setFilterGroup(wrapper.treatmentGroup)
                holder.binding.setGroupClickListener(onTreatmentGroupClickListener)
                holder.binding.setItemClickListener(onTreatmentGroupItemClickListener)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType indexes the same sealedSubclasses list that getItemViewType uses. A subclass
        // with no branch here ends in IllegalStateException.
        return when (SearchTreatmentGroupFilterData::class.sealedSubclasses[viewType]) {
            TreatmentCategoryWrap::class -> {
                CategoryViewHolder(parent).apply {
                    // Category holders go back to the pool after use and can be rebound to other
                    // category positions.
                    setIsRecyclable(true)
                }
            }
            TreatmentGroupWrap::class -> {
                GroupViewHolder(parent).apply {
                    // RecyclerView does not put group holders in its pool, so each group row that
                    // comes into view gets a newly inflated holder.
                    setIsRecyclable(false)
                }
            }
            else -> throw IllegalStateException()
        }
    }

}
