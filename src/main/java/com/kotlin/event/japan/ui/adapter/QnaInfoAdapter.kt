/*
 * Shows question and answer cards, each with its own SeeMoreState taken from a second list that
 * runs parallel to the questions. Every row's binding gets the shared view model and its adapter
 * position, along with the question as subtitle and the answer as title.
 */
package com.kotlin.event.japan.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.JapanEventBinding2
import app.state2.SeeMoreState
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.event.japan.viewmodel.JapanEventViewModel
import model.QuestionAnswer

class QnaInfoAdapter(val viewModel: JapanEventViewModel, var list: List<QuestionAnswer>, var seeMoreStateList: List<SeeMoreState>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemId(position: Int): Long = list[position].hashCode().toLong()

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as QnaInfoViewHolder).binding) {
            setViewModel(this@QnaInfoAdapter.viewModel)
            // The row position is handed to the binding so the layout can tell which row it
            // belongs to.
            setPosition(position)
            setSubtitle(this@QnaInfoAdapter.list[position].question)
            setTitle(this@QnaInfoAdapter.list[position].answer)
            val states = this@QnaInfoAdapter.seeMoreStateList
            // Indexes seeMoreStateList by the same position as list. If the state list is shorter,
            // for example 5 questions against 3 states, rows 3 and 4 get a newly constructed
            // SeeMoreState instead of throwing.
            setImage(if (position >= 0 && position <= states.lastIndex) states[position] else SeeMoreState())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = QnaInfoViewHolder(parent)

    private class QnaInfoViewHolder(parent: ViewGroup) :
        BindingViewHolder<JapanEventBinding2>(LayoutInflater.from(parent.context).inflate(R.layout.japan_event_qna_info_item_view, parent, false))
}
