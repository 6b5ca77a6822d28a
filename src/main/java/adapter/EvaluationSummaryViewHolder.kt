/*
 * Inflates evaluation_summary_view unattached, leaving the RecyclerView to add it to the parent,
 * as a holder typed to EvaluationInfoBinding.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.EvaluationInfoBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class EvaluationSummaryViewHolder(parent: ViewGroup) :
    BindingViewHolder<EvaluationInfoBinding>(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.evaluation_summary_view, parent, false)
    )
