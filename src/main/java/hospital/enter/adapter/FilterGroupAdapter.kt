/*
 * Shows one row per filter group. Each row binds the shared filter view model, the search axis,
 * the group's parent item, its child filter items and how many children are selected. The map's
 * insertion order gives the row order.
 */
package hospital.enter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EnterFilterBinding
import app.region.SearchAxis
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterParentItem
import com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel

class FilterGroupAdapter(
    val viewModel: HospitalFilterViewModel,
    items: LinkedHashMap<EnterRequestHospitalFilterParentItem, List<EnterRequestHospitalFilterItem>>,
    private val filterType: SearchAxis
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A LinkedHashMap keeps insertion order, so position n is always the n-th inserted parent.
     */
    var groups = items

    override fun getItemCount(): Int = groups.size

    /**
     * Builds the ID from the parent item's hashCode. RecyclerView only uses this when stable IDs
     * are turned on. toList() copies every entry on each call, so the cost grows with the number
     * of groups.
     */
    override fun getItemId(position: Int): Long =
        groups.toList()[position].first.hashCode().toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterGroupViewHolder).run {
            val group = groups.toList()[position]
            binding.run {
                setViewModel(this@FilterGroupAdapter.viewModel)
                setFilterListener(filterType)
                setParentItem(group.first)
                setFilterItems(group.second)
                // Passes the number of selected children, not an index: each selected item maps to
                // true and the rest are dropped. Example: 3 children with 2 selected gives 2, and
                // none selected gives 0.
                setSelectedIndex(group.second.mapNotNull {
                    if (it.isSelected) true else null
                }.size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FilterGroupViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.enter_request_hospital_filter_view,
                    parent,
                    false
                )
        )

    private class FilterGroupViewHolder(itemView: View) : BindingViewHolder<EnterFilterBinding>(itemView)
}
