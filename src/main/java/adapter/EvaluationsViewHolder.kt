/*
 * Inflates evaluations_view unattached, leaving the RecyclerView to add it to the parent, as a
 * holder typed to TreatmentProductBinding3.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.TreatmentProductBinding3
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class EvaluationsViewHolder(parent: ViewGroup) :
    BindingViewHolder<TreatmentProductBinding3>(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.evaluations_view, parent, false)
    )
