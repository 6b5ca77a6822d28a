/*
 * Binds each Review and the Translate at the same index to a review row, together with the view
 * model and the row index. Only items decides the row count, so translateList has to be at least
 * as long as items.
 */
package app.hospital.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel
import com.kotlin.model.Review
import com.kotlin.model.locale.Translate
import app.databinding.ReviewItemBinding

@StabilityInferred(parameters = 0)
class ReviewListAdapter(var items: List<Review>, var translateList: List<Translate>,  val vm: HospitalViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReviewViewHolder).binding.apply {
            setViewModel(vm)
            setReview(items[position])
            // A translateList shorter than items makes this throw IndexOutOfBoundsException when
            // that row binds.
            setTranslate(translateList[position])
            setIndex(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReviewViewHolder(parent)
    }

    private class ReviewViewHolder(parent: ViewGroup) :
        BindingViewHolder<ReviewItemBinding>(LayoutInflater.from(parent.context).inflate(R.layout.hospital_v2_review_item_view, parent, false))
}
