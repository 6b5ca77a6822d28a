/*
 * Inflates qna_summary_view_holder unattached to the parent for a RecyclerView row, as a holder
 * typed to LongValueBinding.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.LongValueBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class QnaSummaryViewHolder(parent: ViewGroup) :
    BindingViewHolder<LongValueBinding>(
        LayoutInflater.from(parent.context).inflate(R.layout.qna_summary_view_holder, parent, false)
    )
