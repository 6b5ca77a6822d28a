/*
 * Inflates answer_count_view_holder without attaching it to the parent, leaving that to the
 * RecyclerView, as a holder typed to ItemIdBinding.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemIdBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class AnswerCountViewHolder(parent: ViewGroup) :
    BindingViewHolder<ItemIdBinding>(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.answer_count_view_holder, parent, false)
    )
