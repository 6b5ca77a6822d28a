/*
 * Renders the question list as rows of five kinds: search bar, filter bar, question count, empty
 * marker and question. onCreateViewHolder maps each item's view type back to its QuestionListItem
 * subclass to choose a holder, with question rows using QnaViewHolder from qna.ui.
 * onBindViewHolder then copies the item's data, listeners and labels into that holder's binding.
 * Lists are supplied through ListAdapter.submitList and diffed by plain equality.
 */
package adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.kotlin.base.BindingViewHolder
import com.kotlin.hospital.treatmentproduct.ui.binding.QuestionListItem
import qna.ui.QnaViewHolder

class QuestionListAdapter :
    ListAdapter<QuestionListItem, BindingViewHolder<out ViewDataBinding>>(object :
        DiffUtil.ItemCallback<QuestionListItem>() {
        override fun areContentsTheSame(
            oldItem: QuestionListItem,
            newItem: QuestionListItem
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity uses full equality, so an item with any changed field is removed and reinserted
         * instead of rebound in place; areContentsTheSame only ever sees equal pairs.
         */
        override fun areItemsTheSame(
            oldItem: QuestionListItem,
            newItem: QuestionListItem
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    // Must map back through QuestionListItem.fromViewType to one of the five handled subclasses,
    // or onCreateViewHolder throws.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<out ViewDataBinding> =
        when (QuestionListItem.fromViewType(viewType)) {
            QuestionListItem.SearchBar::class -> {
                SearchBarViewHolder(parent)
            }
            QuestionListItem.FilterBar::class -> {
                FilterBarViewHolder(parent)
            }
            QuestionListItem.QuestionCount::class -> {
                QuestionCountViewHolder(parent)
            }
            QuestionListItem.QuestionEmptyItem::class -> {
                QuestionEmptyViewHolder(parent)
            }
            QuestionListItem.QuestionItem::class -> {
                QnaViewHolder(parent)
            }
            else ->
                throw IllegalArgumentException(
                    "must be instance of QuestionListItem"
                )
        }

    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        val item = getItem(position)
        // Each holder was picked from the item's view type, so the casts below match. Holders not
        // listed stay unbound.
        when (holder) {
            is SearchBarViewHolder -> {
                val data = (item as QuestionListItem.SearchBar).data
                holder.binding.setTreatmentProduct(data)
            }
            is FilterBarViewHolder -> {
                // The filter bar takes three inputs: the view model, the bundle click listener,
                // and the current bundle name as live text.
                val data = (item as QuestionListItem.FilterBar).data
                val clickListener = (item as QuestionListItem.FilterBar).onClickBundle
                val currentBundle = (item as QuestionListItem.FilterBar).currentBundleName
                holder.binding.setViewModel(data)
                holder.binding.setClickListener(clickListener)
                holder.binding.setLiveText(currentBundle)
            }
            is QuestionCountViewHolder -> {
                val data = (item as QuestionListItem.QuestionCount).data
                holder.binding.setCount(data)
            }
            is QuestionEmptyViewHolder -> {
                val data = (item as QuestionListItem.QuestionEmptyItem).data
                holder.binding.setClickListener(data)
            }
            is QnaViewHolder -> {
                val data = (item as QuestionListItem.QuestionItem).data
                // The detail listener is bound through setCountLiveData and the keyword through
                // setLabel; keep these pairings in step with the layout's variables.
                val goQnaDetailListener = (item as QuestionListItem.QuestionItem).goQnaDetailListener
                val label = (item as QuestionListItem.QuestionItem).keyword
                holder.binding.setQuestion(data)
                holder.binding.setCountLiveData(goQnaDetailListener)
                holder.binding.setLabel(label)
            }
        }
    }
}
