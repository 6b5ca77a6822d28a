/*
 * Inflates answer_item_view_holder unattached for a RecyclerView row typed to AnswerChoiceBinding;
 * QnaDetailAdapter sets the answer and its five listeners on it.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AnswerChoiceBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class AnswerItemViewHolder(parent: ViewGroup) :
    BindingViewHolder<AnswerChoiceBinding>(
        LayoutInflater.from(parent.context).inflate(R.layout.answer_item_view_holder, parent, false)
    )
