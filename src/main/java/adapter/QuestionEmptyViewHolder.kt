/*
 * Inflates through the generated QuestionEmptyViewHolderBinding and passes its root to the holder;
 * QuestionListAdapter binds a click listener to it.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.QuestionEmptyViewHolderBinding
import com.kotlin.base.BindingViewHolder

class QuestionEmptyViewHolder(parent: ViewGroup) :
    BindingViewHolder<QuestionEmptyViewHolderBinding>(
        QuestionEmptyViewHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).root
    )
