/*
 * View holder that inflates qna_item_view_holder under the parent without attaching it, exposed
 * through BindingViewHolder as QuestionItemBinding.
 */
package qna.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.QuestionItemBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class QnaViewHolder(parent : ViewGroup) : BindingViewHolder<QuestionItemBinding>(
    LayoutInflater.from(parent.context).inflate(R.layout.qna_item_view_holder, parent, false))
