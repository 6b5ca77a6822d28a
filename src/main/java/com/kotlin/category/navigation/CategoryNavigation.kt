/*
 * Opens the category screens through NavActivity, passing the chosen categories and options as
 * fragment arguments. The end-screen route stores both categories as parcelables under keys that
 * CategoryEndFragment reads back in onCreate. It adds the sort and toggle values only when they
 * are non-null.
 */
package com.kotlin.category.navigation

import android.content.Context
import com.kotlin.base.ui.NavActivity
import com.kotlin.category.ui.CategoryEndFragment
import com.kotlin.category.ui.CategorySubFragment
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.model.category.CategoryItem

class CategoryNavigation {

    companion object {
        fun navigateToCategoryEnd(context: Context, mainCategory: CategoryItem, subCategory: CategoryItem, sort: SortTypeTotalSearch?, cctvToggleChecked: Boolean?) {
            NavActivity.start(
                context = context,
                activityType = ActivityType.CATEGORY_END,
                fragmentClass = CategoryEndFragment::class.java,
                opts = null,
            ) {
                it.putParcelable("mainCategory", mainCategory)
                it.putParcelable("subCategory", subCategory)
                // The sort is saved by its ordinal and read back by indexing values(), so
                // reordering the enum's constants changes which sort a saved index names.
                sort?.let { value ->
                    it.putInt("sort", value.ordinal)
                }
                cctvToggleChecked?.let { value ->
                    it.putBoolean("cctvToggleChecked", value)
                }
            }
        }

        /**
         * Only the main category is passed; no sort or toggle arguments are set here.
         */
        fun navigateToSubCategory(context: Context, mainCategory: CategoryItem) {
            NavActivity.start(
                context = context,
                activityType = ActivityType.CATEGORY_SUB,
                fragmentClass = CategorySubFragment::class.java,
                opts = null,
            ) {
                it.putParcelable("mainCategory", mainCategory)
            }
        }
    }
}
