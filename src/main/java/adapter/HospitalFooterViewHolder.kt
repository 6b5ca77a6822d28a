/*
 * Inflates hospital_footer_view unattached to the parent for a RecyclerView row, as a holder typed
 * to HospitalBinding.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.HospitalBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class HospitalFooterViewHolder(parent: ViewGroup) :
    BindingViewHolder<HospitalBinding>(
        LayoutInflater.from(parent.context).inflate(R.layout.hospital_footer_view, parent, false)
    )
