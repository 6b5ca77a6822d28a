/*
 * Shows hospital search results. Every row binds the shared list view model, the current search
 * keyword, its own position and the hospital at that position.
 */
package hospital.enter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EnterHospitalBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.hospital.enter.model.EnterRequestHospital
import com.kotlin.hospital.enter.viewmodel.HospitalListViewModel

class HospitalListAdapter(
    var keyword: String = "",
    items: List<EnterRequestHospital>,
    vm: HospitalListViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list, or changing keyword, only takes effect on screen after a notify call
     * rebinds the rows.
     */
    var hospitals = items
    val viewModel = vm

    override fun getItemCount(): Int = hospitals.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HospitalViewHolder).run {
            binding.setViewModel(this@HospitalListAdapter.viewModel)
            // Every row gets the same keyword, which defaults to an empty string.
            binding.setTitle(keyword)
            // The zero-based position is passed so the layout and view model can tell which row is
            // which. Example: the third row gets 2.
            binding.setCount(position)
            binding.setRequest(hospitals[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HospitalViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.enter_request_hospital_view,
                    parent,
                    false
                )
        )

    private class HospitalViewHolder(itemView: View) :
        BindingViewHolder<EnterHospitalBinding>(itemView)
}
