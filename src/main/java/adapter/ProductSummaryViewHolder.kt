/*
 * Inflates product_summary_view unattached, leaving the RecyclerView to add it, as a row holder
 * typed to ProductSummaryBinding.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ProductSummaryBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class ProductSummaryViewHolder(parent: ViewGroup) :
    BindingViewHolder<ProductSummaryBinding>(
        LayoutInflater.from(parent.context).inflate(R.layout.product_summary_view, parent, false)
    )
