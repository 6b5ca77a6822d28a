/*
 * Inflates through the generated FilterBarBinding and hands its root view to the holder;
 * QuestionListAdapter binds a view model, listener and text.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FilterBarBinding
import com.kotlin.base.BindingViewHolder

class FilterBarViewHolder(parent: ViewGroup) :
    BindingViewHolder<FilterBarBinding>(
        FilterBarBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    )
