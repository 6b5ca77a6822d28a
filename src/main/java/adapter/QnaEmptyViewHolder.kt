/*
 * Inflates qna_empty_view_holder unattached to the parent for a RecyclerView row, as a holder
 * typed to ClickListenerBinding.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ClickListenerBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class QnaEmptyViewHolder(parent: ViewGroup) :
    BindingViewHolder<ClickListenerBinding>(
        LayoutInflater.from(parent.context).inflate(R.layout.qna_empty_view_holder, parent, false)
    )
