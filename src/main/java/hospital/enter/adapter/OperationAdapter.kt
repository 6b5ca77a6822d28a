/*
 * Binds each Operation row through data binding from one layout, so there is a single view type.
 * Every row gets the shared detail view model, its own operation and its position.
 */
package hospital.enter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HospitalOperationBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.hospital.enter.model.Operation
import com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel

/**
 * Shows a hospital's main operations, one row each, with the row's position.
 */
class OperationAdapter(
    vm: HospitalDetailViewModel,
    operationList: List<Operation>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Handed to every row's binding, so all rows share one view model.
     */
    val viewModel = vm

    /**
     * Assigning a new list does not notify the adapter. The caller must call a notify method
     * afterwards.
     */
    var items = operationList

    /**
     * Reads the current list, so a reassigned list changes the count only once the caller
     * notifies.
     */
    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder makes only OperationViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OperationViewHolder).run {
            binding.setViewModel(this@OperationAdapter.viewModel)
            binding.setOperation(items[position])
            // This is the position at bind time; rows already bound keep their old number until
            // rebound.
            binding.setPosition(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OperationViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.enter_request_hospital_operation_view,
                    parent,
                    false
                )
        )

    private class OperationViewHolder(itemView: View) :
        BindingViewHolder<HospitalOperationBinding>(itemView)
}
