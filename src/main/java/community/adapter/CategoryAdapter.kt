/*
 * Shows one small selectable button per category. Each row gets the shared write view model and
 * its own adapter position, not the category object. So `list` only sets the row count here.
 */
package community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommunityBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.community.data.model.response.CommunityCategory
import com.kotlin.community.viewmodel.CommunityWriteViewModel

class CategoryAdapter(
    private val vm: CommunityWriteViewModel,
    var list: List<CommunityCategory>
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * `list` is a var. After swapping it, the caller must notify the adapter, or the count and the
     * bound positions go stale.
     */
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.binding.apply {
            setCommunityViewModel(this@CategoryAdapter.vm)
            setPosition(holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.button_small_select_view, parent, false)
        )

    class CategoryViewHolder(v: View) : BindingViewHolder<CommunityBinding>(v) {
        private val view = v
    }
}
