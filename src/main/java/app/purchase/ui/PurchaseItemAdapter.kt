/*
 * Builds a mixed purchase screen from a list of PurchaseState entries. getItemViewType maps each
 * state subtype to a view-type constant. onCreateViewHolder inflates the matching layout and
 * holder for that constant. onBindViewHolder then casts the entry back to its subtype for that
 * holder's binding. Option, payment-method, warning and point rows also receive the shared
 * PurchaseDetailViewModel. All three methods must agree on the mapping, because a mismatch makes a
 * cast fail at bind time.
 */
package app.purchase.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditInputBinding
import app.databinding.PriceInfoBinding
import app.databinding.PurchaseBinding
import app.databinding.PurchaseInputBinding
import app.databinding.PurchaseListBinding
import app.databinding.PurchaseViewBinding
import app.databinding.RoundedImageItemBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.purchase.viewmodel.PurchaseDetailViewModel
import purchase.state.PurchaseState

class PurchaseItemAdapter(
    private val viewModel: PurchaseDetailViewModel,
    var items: List<PurchaseState>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when is used as an expression without else, so it compiles only if it covers every
        // PurchaseState subtype; for example, an Idle entry yields 7, the warning type.
        return when (items[position]) {
            is PurchaseState.Notice2 -> VIEW_TYPE_CAMPAIGN
            is PurchaseState.ItemSummary -> VIEW_TYPE_ITEM
            is PurchaseState.BuyerInfo -> VIEW_TYPE_BUYER_INFO
            is PurchaseState.PriceState -> VIEW_TYPE_TOTAL_PRICE
            is PurchaseState.OptionList -> VIEW_TYPE_OPTION
            is PurchaseState.PaymentMethods -> VIEW_TYPE_PAY_METHOD
            is PurchaseState.Idle -> VIEW_TYPE_WARNING
            is PurchaseState.PointModel -> VIEW_TYPE_REDEEM_POINT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The entry is fetched by adapterPosition, and each branch below casts it to the subtype
        // its holder was created for.
        val item = items[holder.adapterPosition]
        // Holders are matched by class, and each holder class comes from exactly one view type, so
        // the branch order does not matter.
        when (holder) {
            is CampaignViewHolder -> {
                holder.binding.setItem(item as PurchaseState.Notice2)
            }

            is ItemViewHolder -> {
                holder.binding.setItem(item as PurchaseState.ItemSummary)
            }

            is BuyerInfoViewHolder -> {
                holder.binding.setViewState(item as PurchaseState.BuyerInfo)
            }

            is TotalPriceViewHolder -> {
                holder.binding.setItem(item as PurchaseState.PriceState)
            }

            is OptionViewHolder -> {
                holder.binding.setViewModel(viewModel)
                holder.binding.setItem(item as PurchaseState.OptionList)
            }

            is PayMethodViewHolder -> {
                holder.binding.setViewModel(viewModel)
                holder.binding.setListItem(item as PurchaseState.PaymentMethods)
            }

            is WarningViewHolder -> {
                // Warning rows bind only the view model; the Idle entry itself is not passed to
                // the binding.
                holder.binding.setViewModel(viewModel)
            }

            is RedeemPointViewHolder -> {
                holder.binding.setViewModel(viewModel)
                holder.binding.setInputModel(item as PurchaseState.PointModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type without its own branch, including 7, falls through to the warning layout.
        return when (viewType) {
            VIEW_TYPE_CAMPAIGN -> CampaignViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.purchase_campaign_view, parent, false)
            )

            // Item rows use purchase_item_view with a PriceInfoBinding holder, the same layout
            // ItemListAdapter inflates.
            VIEW_TYPE_ITEM -> ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.purchase_item_view, parent, false))

            VIEW_TYPE_TOTAL_PRICE -> TotalPriceViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.purchase_total_price_view, parent, false)
            )

            VIEW_TYPE_BUYER_INFO -> BuyerInfoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.purchase_buyer_info_view, parent, false)
            )

            VIEW_TYPE_OPTION -> OptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.purchase_option_view, parent, false))

            VIEW_TYPE_PAY_METHOD -> PayMethodViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.purchase_pay_method_view, parent, false))

            VIEW_TYPE_REDEEM_POINT -> RedeemPointViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.purchase_redeem_point_view, parent, false))

            else -> WarningViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.purchase_warning_view, parent, false))
        }
    }

    class CampaignViewHolder(view: View) : BindingViewHolder<RoundedImageItemBinding>(view)

    class ItemViewHolder(view: View) : BindingViewHolder<PriceInfoBinding>(view)

    class TotalPriceViewHolder(view: View) : BindingViewHolder<app.databinding.BadgeItemBinding>(view)

    class BuyerInfoViewHolder(view: View) : BindingViewHolder<EditInputBinding>(view)

    class OptionViewHolder(view: View) : BindingViewHolder<PurchaseBinding>(view)

    class PayMethodViewHolder(view: View) : BindingViewHolder<PurchaseListBinding>(view)

    class WarningViewHolder(view: View) : BindingViewHolder<PurchaseViewBinding>(view)

    class RedeemPointViewHolder(view: View) : BindingViewHolder<PurchaseInputBinding>(view)

    /**
     * The private constants keep the numbering in one place; the public vals expose six of them to
     * other code, leaving out the warning and redeem-point types.
     */
    companion object ViewTypes {
        /**
         * Values must stay distinct, because RecyclerView creates and pools holders by this
         * integer.
         */
        private const val VIEW_TYPE_CAMPAIGN = 1
        private const val VIEW_TYPE_ITEM = 2
        private const val VIEW_TYPE_TOTAL_PRICE = 3
        private const val VIEW_TYPE_BUYER_INFO = 4
        private const val VIEW_TYPE_OPTION = 5
        private const val VIEW_TYPE_PAY_METHOD = 6
        private const val VIEW_TYPE_WARNING = 7
        private const val VIEW_TYPE_REDEEM_POINT = 8

        val campaignViewType = VIEW_TYPE_CAMPAIGN

        val itemSummaryViewType = VIEW_TYPE_ITEM

        val totalPriceViewType = VIEW_TYPE_TOTAL_PRICE

        val buyerInfoViewType = VIEW_TYPE_BUYER_INFO

        val optionViewType = VIEW_TYPE_OPTION

        val payMethodViewType = VIEW_TYPE_PAY_METHOD
    }
}
