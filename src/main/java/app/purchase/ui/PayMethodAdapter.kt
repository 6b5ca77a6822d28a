/*
 * Renders a list of payment methods, each paired with a Boolean handed to the row binding as its
 * selected state, and reports a tapped row's index to an optional callback.
 */
package app.purchase.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FlagBinding
import app.tags.Pair2
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import app.payment.SupportPayment as LabelText

class PayMethodAdapter(
    var payMethods: List<Pair2<Boolean, LabelText>>,
    val onPayMethodClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<PayMethodAdapter.PayMethodItemViewHolder>() {


    override fun getItemCount(): Int = payMethods.size

    override fun onBindViewHolder(holder: PayMethodItemViewHolder, position: Int) {
        holder.binding.setSelectedState(payMethods[position])

        // A fresh listener is set on every bind and captures the bind-time position; when the
        // callback is null, taps do nothing.
        holder.binding.root.setOnClickListener {
            onPayMethodClick?.invoke(position)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayMethodItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.purchase_pay_method_item_view, parent, false)
        return PayMethodItemViewHolder(view)
    }

    class PayMethodItemViewHolder(view: View) : BindingViewHolder<FlagBinding>(view)
}
