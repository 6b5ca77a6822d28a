/*
 * Shows an operation's details as a list, one row each. Every row inflates the same layout, and
 * its binding is given the detail at that row's position.
 */
package hospital.enter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OperationDetailBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.hospital.enter.model.OperationDetail

/**
 * Shows the details under an operation, one row each.
 */
class OperationDetailAdapter(
    detailList: List<OperationDetail>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must call a notify method
     * afterwards.
     */
    var items = detailList

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder creates only OperationDetailViewHolder rows,
     * whatever the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OperationDetailViewHolder).binding.setDetail(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OperationDetailViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.enter_request_hospital_menu_product_view,
                    parent,
                    false
                )
        )

    private class OperationDetailViewHolder(itemView: View) :
        BindingViewHolder<OperationDetailBinding>(itemView)
}
