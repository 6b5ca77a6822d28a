/*
 * Lists hospital comments, one row per itemList entry, binding each Comment into the
 * eval_review_hospital_comment_item layout.
 */
package app.evaluation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.model.Comment
import app.databinding.CommentItemBinding

class HospitalCommentAdapter(
    var itemList: ArrayList<Comment> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = itemList.size

    /**
     * Every row is a HospitalCommentViewHolder, so this cast holds. Replacing or changing itemList
     * does not refresh the rows unless the adapter is notified.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HospitalCommentViewHolder).binding.setComment(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HospitalCommentViewHolder(parent)
    }

    private class HospitalCommentViewHolder(parent: ViewGroup) : BindingViewHolder<CommentItemBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.eval_review_hospital_comment_item, parent, false)
    )
}
