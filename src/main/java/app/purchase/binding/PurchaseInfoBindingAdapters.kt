/*
 * Binds the purchase summary list to a RecyclerView. It creates the adapter and a divider
 * decoration once, then on each bind swaps in the new items and redraws; a null list shows no
 * rows.
 */
@file:JvmName("PurchaseInfoBindingAdapters")
package app.purchase.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.model.Resource
import app.purchase.ui.ItemListAdapter as PurchaseInfoAdapter
import com.kotlin.viewutil.ConditionalDividerDecoration
import purchase.state.PurchaseState.ItemSummary

@BindingAdapter("app:purchaseInfoData")
fun bindPurchaseInfo(view: RecyclerView, data: List<ItemSummary>?) {
    if (view.adapter == null) {
        // The predicate returns true for every item, so each row gets a bottom divider. The
        // drawable must resolve, or the !! throws.
        view.addItemDecoration(
            ConditionalDividerDecoration.newBuilder()
                .addBottomDivider(
                    Resource.getDrawable(R.drawable.divider_gray400_margin_left16_right16)!!
                ) { _, _, _ -> true }
                .build()
        )
        view.adapter = PurchaseInfoAdapter(data.orEmpty())
    }
    (view.adapter as PurchaseInfoAdapter).items = data.orEmpty()
    (view.adapter as PurchaseInfoAdapter).notifyDataSetChanged()
}
