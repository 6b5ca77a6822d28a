/*
 * Inflates through the generated TotalCountBindingBase, imported under the alias
 * QuestionCountViewHolderBinding, and gives its root to the holder; QuestionListAdapter sets the
 * count.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.TotalCountBindingBase as QuestionCountViewHolderBinding
import com.kotlin.base.BindingViewHolder

class QuestionCountViewHolder(parent: ViewGroup) :
    BindingViewHolder<QuestionCountViewHolderBinding>(
        QuestionCountViewHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).root
    )
