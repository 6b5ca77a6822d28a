/*
 * Shows the category tab's list through CategoryTabViewModel bound to the layout. A
 * GO_CATEGORY_SUB navigation event whose data is a CategoryItem opens that sub category. As a
 * Refreshable it scrolls the list back to the top instead of reloading. On resume it binds the
 * categories again when they are not yet loaded.
 */
package com.kotlin.category.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.util.Refreshable
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BindingFragment
import com.kotlin.category.navigation.CategoryNavigation
import com.kotlin.category.viewmodel.CategoryTabViewModel
import com.kotlin.enumeration.ActivityType
import com.kotlin.model.isDataNotLoaded
import com.kotlin.model.category.CategoryItem
import com.kotlin.util.ScreenTracker
import app.databinding.CategoryListBinding3
import app.analytics3.NavigationEvent
import java.util.Locale

class CategoryTabFragment : BindingFragment<CategoryListBinding3>(), Refreshable {

    /**
     * Uses the default viewModels() factory, scoped to this fragment.
     */
    private val categoryTabViewModel: CategoryTabViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.fragment_category_tab

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            val context = view.context
            setViewModel(categoryTabViewModel)

            categoryTabViewModel.observeNavigation(context as AppCompatActivity) {
                when (it.type) {
                    NavigationEvent.GO_CATEGORY_SUB -> {
                        // Data that is not a CategoryItem ends the handler before the cast.
                        it.data is CategoryItem || return@observeNavigation

                        CategoryNavigation
                            .navigateToSubCategory(context, it.data as CategoryItem)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Needs a view; the lookup goes through the view's categoryTabRecycler id.
     */
    override fun refresh() {
        (view?.findViewById<View>(R.id.categoryTabRecycler) as RecyclerView).scrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showFaScreenToast() {
        // String.format with Locale.KOREA and no arguments, applied to the faScreen string, is
        // passed to ScreenTracker.trackScreen.
        ScreenTracker.trackScreen(
            context,
            String.format(
                Locale.KOREA,
                ActivityType.CATEGORY_TAB.faScreen
            )
        )
    }

    /**
     * True only while the fragment holds a view.
     */
    fun hasView(): Boolean = view != null

    override fun onResume() {
        super.onResume()

        // Binds the LiveData again only when isDataNotLoaded reports its current value as not
        // loaded.
        if (categoryTabViewModel.categoryList.value.isDataNotLoaded()) {
            binding.setCategories(categoryTabViewModel.categoryList)
        }
    }
}
