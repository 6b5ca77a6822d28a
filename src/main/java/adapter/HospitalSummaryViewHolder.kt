/*
 * Inflates hospital_summary_view unattached, leaving the RecyclerView to add it to the parent, as
 * a holder typed to HospitalTreatmentBinding.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.HospitalTreatmentBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class HospitalSummaryViewHolder(parent: ViewGroup) :
    BindingViewHolder<HospitalTreatmentBinding>(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.hospital_summary_view, parent, false)
    )
