/*
 * Callback that is given one CategoryItem each time a category is selected.
 */
package app.category

import com.kotlin.model.category.CategoryItem

interface CategorySelectionListener
{
    fun onCategorySelected(categoryItem: CategoryItem)
}
