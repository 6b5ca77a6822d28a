/*
 * Shows item summaries in a RecyclerView, inflating one purchase_item_view row per entry and
 * handing that row's binding its summary.
 */
package app.purchase.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PriceInfoBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import purchase.state.PurchaseState

class ItemListAdapter(
    var items: List<PurchaseState.ItemSummary>
)  : RecyclerView.Adapter<ItemListAdapter.ItemListViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemListViewHolder, position: Int) {
        // Reads the item by the holder's adapterPosition, which must be a valid index into items.
        holder.binding.setItem(items[holder.adapterPosition])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.purchase_item_view, parent, false)
        return ItemListViewHolder(view)
    }

    class ItemListViewHolder(view: View) : BindingViewHolder<PriceInfoBinding>(view)

}
