/*
 * Keeps a category list screen's list view and location filter button as final fields, and exposes
 * the CategorySubViewModel bound to the layout. The constructor hands the binding component, root
 * and local field count to ViewDataBinding before it stores the views. The model goes in through
 * the abstract setter and comes back out through the getter.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.category.viewmodel.CategorySubViewModel;
import com.kotlin.search.view.SearchLocationFilterButton;
import com.kotlin.view.Toolbar;

public abstract class CategoryListBinding5 extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SearchLocationFilterButton locationFilterButton;

  @Bindable
  protected CategorySubViewModel mCategoryViewModel;

  protected CategoryListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, RecyclerView listView, SearchLocationFilterButton locationFilterButton,
      SwipeRefreshCustom swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.locationFilterButton = locationFilterButton;
  }

  public abstract void setCategoryViewModel(@Nullable CategorySubViewModel categoryViewModel);

  /**
   * Returns the field as it stands, which is null until something assigns it, because nothing in
   * this class sets it.
   */
  @Nullable
  public CategorySubViewModel getCategoryViewModel() {
    return mCategoryViewModel;
  }
}
