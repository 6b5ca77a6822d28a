/*
 * Inflates through the generated SearchBarViewHolderBinding and passes its root to the holder;
 * QuestionListAdapter binds the treatment product to it.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SearchBarViewHolderBinding
import com.kotlin.base.BindingViewHolder

class SearchBarViewHolder(parent: ViewGroup) :
    BindingViewHolder<SearchBarViewHolderBinding>(
        SearchBarViewHolderBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ).root
    )
