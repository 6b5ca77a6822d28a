/*
 * Binds a category result to a RecyclerView through a CategoryAdapter that is reused across binds.
 */
package app.search.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.category.CategorySelectionListener
import com.kotlin.model.Result
import com.kotlin.model.category.CategoryItem
import com.kotlin.search.adapter.CategoryAdapter

object CategoryBindings {

    @JvmStatic
    @BindingAdapter(
        value = ["app:categoryForSearchList", "app:itemClickListener"],
        requireAll = true
    )
    fun RecyclerView.setCategoryList(
        categories: Result<List<CategoryItem>>?,
        itemClickListener: CategorySelectionListener
    ) {
        // The click listener is captured only when the adapter is first created; a later bind with
        // a different listener keeps the first one.
        val adapter = (this.adapter as? CategoryAdapter) ?: CategoryAdapter(itemClickListener).also {
            this.adapter = it
        }
        // A null result, or a result whose data is null, passes null to submitList.
        adapter.submitList(categories?.data)
    }

}
