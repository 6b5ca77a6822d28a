/*
 * Inflates answer_empty_view_holder unattached, leaving attachment to the RecyclerView, as a
 * holder typed to EmptyLayoutBinding; QnaDetailAdapter binds nothing to it.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.EmptyLayoutBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class AnswerEmptyViewHolder(parent: ViewGroup) :
    BindingViewHolder<EmptyLayoutBinding>(
        LayoutInflater.from(parent.context).inflate(R.layout.answer_empty_view_holder, parent, false)
    )
