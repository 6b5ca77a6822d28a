/*
 * Inflates question_summary_view_holder unattached for a RecyclerView row typed to
 * QuestionDetailBinding3; QnaDetailAdapter sets the question and click handler on it.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.QuestionDetailBinding3
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class QuestionSummaryViewHolder(parent: ViewGroup) :
    BindingViewHolder<QuestionDetailBinding3>(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.question_summary_view_holder, parent, false)
    )
