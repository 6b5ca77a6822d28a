/*
 * Renders a list of QnaDetailItem rows of four kinds: question summary, empty answers, answer
 * count and answer. Each item reports a view type, and onCreateViewHolder maps that number back to
 * the item's subclass to choose a holder. onBindViewHolder then casts the item to the subclass
 * matching the holder and pushes its data and listeners into the generated binding. Lists arrive
 * through ListAdapter.submitList and are diffed with the equality callback below.
 */
package adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.kotlin.base.BindingViewHolder
import com.kotlin.hospital.treatmentproduct.ui.binding.QnaDetailItem

class QnaDetailAdapter :
    ListAdapter<QnaDetailItem, BindingViewHolder<out ViewDataBinding>>(object :
        DiffUtil.ItemCallback<QnaDetailItem>() {
        override fun areContentsTheSame(
            oldItem: QnaDetailItem,
            newItem: QnaDetailItem
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity is plain equality too, so an item with any changed field counts as a different
         * item: DiffUtil removes and inserts it rather than rebinding it in place, and
         * areContentsTheSame only runs on equal pairs.
         */
        override fun areItemsTheSame(
            oldItem: QnaDetailItem,
            newItem: QnaDetailItem
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    // The number returned here must map back through QnaDetailItem.fromViewType to one of the four
    // handled subclasses, or onCreateViewHolder throws.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<out ViewDataBinding> =
        when (QnaDetailItem.fromViewType(viewType)) {
            QnaDetailItem.QuestionSummary::class -> {
                QuestionSummaryViewHolder(parent)
            }
            QnaDetailItem.AnswerEmpty::class -> {
                AnswerEmptyViewHolder(parent)
            }
            QnaDetailItem.AnswerCount::class -> {
                AnswerCountViewHolder(parent)
            }
            QnaDetailItem.AnswerItem::class -> {
                AnswerItemViewHolder(parent)
            }

            else ->
                throw IllegalArgumentException(
                    "must be instance of QnaDetailItem"
                )
        }

    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        val item = getItem(position)
        // The holder was created from this item's view type, so each cast below matches its
        // branch; a mismatch would throw ClassCastException.
        when (holder) {
            is QuestionSummaryViewHolder -> {
                val data = (item as QnaDetailItem.QuestionSummary).data
                val clickHandler = (item as QnaDetailItem.QuestionSummary).answerListener
                holder.binding.setQuestion(data)
                holder.binding.setClickHandler(clickHandler)
            }
            is AnswerEmptyViewHolder -> {
                // nothing to bind
            }
            is AnswerCountViewHolder -> {
                val data = (item as QnaDetailItem.AnswerCount).data
                holder.binding.setItemId(data)
            }
            is AnswerItemViewHolder -> {
                val data = (item as QnaDetailItem.AnswerItem).data
                // Listeners are paired with binding slots as written: first gets delete, second
                // edit, third report, fourth notHelpful and fifth helpful.
                val thirdChoice = (item as QnaDetailItem.AnswerItem).reportListener
                val secondChoice = (item as QnaDetailItem.AnswerItem).editListener
                val firstChoice = (item as QnaDetailItem.AnswerItem).deleteListener
                val fifthChoice = (item as QnaDetailItem.AnswerItem).helpfulListener
                val fourthChoice = (item as QnaDetailItem.AnswerItem).notHelpfulListener
                holder.binding.setAnswer(data)
                holder.binding.setThirdChoice(thirdChoice)
                holder.binding.setSecondChoice(secondChoice)
                holder.binding.setFirstChoice(firstChoice)
                holder.binding.setFifthChoice(fifthChoice)
                holder.binding.setFourthChoice(fourthChoice)
            }
        }
    }
}
