/*
 * Inflates bundle_item_view without attaching it to the parent, so the RecyclerView adds it later,
 * as a holder typed to TreatmentBundleBinding.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.TreatmentBundleBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class BundleItemViewHolder(parent: ViewGroup) :
    BindingViewHolder<TreatmentBundleBinding>(
        LayoutInflater.from(parent.context).inflate(R.layout.bundle_item_view, parent, false)
    )
