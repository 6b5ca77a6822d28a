/*
 * Shows a hospital's operation menu. Each row binds the detail view model, its position, the
 * operation at that position and the SeeMoreState at the same index. The two lists are read in
 * parallel by position.
 */
package hospital.enter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OperationBinding
import app.state2.SeeMoreState
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.hospital.enter.model.Operation
import com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel

class OperationMenuAdapter(
    vm: HospitalDetailViewModel,
    operationList: List<Operation>,
    seeMoreStateList: List<SeeMoreState>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val viewModel = vm
    var operations = operationList
    /**
     * Must hold at least as many entries as operations. The bind step indexes both lists with the
     * same position, and a shorter list throws IndexOutOfBoundsException.
     */
    var seeMoreStates = seeMoreStateList

    override fun getItemCount(): Int = operations.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OperationMenuViewHolder).run {
            binding.setEnterViewModel(this@OperationMenuAdapter.viewModel)
            // The zero-based row position is given to the binding alongside the operation.
            binding.setCount(position)
            binding.setOperation(operations[position])
            // The state at a given index belongs to the operation at the same index, so reordering
            // one list without the other pairs rows with the wrong state.
            binding.setBindingModel(seeMoreStates[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OperationMenuViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.enter_request_hospital_menu_view,
                    parent,
                    false
                )
        )

    private class OperationMenuViewHolder(itemView: View) :
        BindingViewHolder<OperationBinding>(itemView)
}
