/*
 * Inflates hospital_detail_view unattached, leaving the RecyclerView to add it, as a row holder
 * typed to HospitalItemBinding2.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.HospitalItemBinding2
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class HospitalDetailViewHolder(parent: ViewGroup) :
    BindingViewHolder<HospitalItemBinding2>(
        LayoutInflater.from(parent.context).inflate(R.layout.hospital_detail_view, parent, false)
    )
