/*
 * Lists purchase options, binding each PurchaseOption to a purchase_option_item_view row and
 * reporting a tapped row's index to an optional callback.
 */
package app.purchase.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PurchaseOptionBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.purchase.data.model.response.PurchaseOption

class PurchaseOptionAdapter(
    var options: List<PurchaseOption>,
    val onOptionClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<PurchaseOptionAdapter.PurchaseOptionViewHolder>() {

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: PurchaseOptionViewHolder, position: Int) {
        holder.binding.setPurchaseOption(options[holder.adapterPosition])
        holder.binding.root.setOnClickListener {
            // The index comes from adapterPosition at click time rather than from bind time, so it
            // follows moves without a rebind. It can be RecyclerView.NO_POSITION (-1) while the
            // holder's position is unknown.
            onOptionClick?.invoke(holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseOptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.purchase_option_item_view, parent, false)
        return PurchaseOptionViewHolder(view)
    }

    class PurchaseOptionViewHolder(view: View) : BindingViewHolder<PurchaseOptionBinding>(view)
}
