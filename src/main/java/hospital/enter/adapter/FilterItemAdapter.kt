/*
 * Shows the individual options of a filter group. Each row binds the shared filter view model, the
 * adapter's search axis and the option at its position. The same view model and axis go to every
 * row, so the layout can send a selection back together with its axis.
 */
package hospital.enter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EnterHospitalFilterBinding
import app.region.SearchAxis
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem
import com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel

class FilterItemAdapter(
    val viewModel: HospitalFilterViewModel,
    items: List<EnterRequestHospitalFilterItem>,
    private val filterType: SearchAxis
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigning the list needs a notify call afterwards for the rows to refresh.
     */
    var items: List<EnterRequestHospitalFilterItem> = items

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterItemViewHolder).run {
            binding.setViewModel(this@FilterItemAdapter.viewModel)
            binding.setFilterModel(filterType)
            // Indexes directly, so position must be below items.size, as RecyclerView guarantees
            // when the count matches the list.
            binding.setFilterItem(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FilterItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.enter_request_hospital_filter_item_view,
                    parent,
                    false
                )
        )

    private class FilterItemViewHolder(itemView: View) :
        BindingViewHolder<EnterHospitalFilterBinding>(itemView)
}
