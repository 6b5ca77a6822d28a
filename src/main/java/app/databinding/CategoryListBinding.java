/*
 * Exposes the recycler view and location filter button of a category list layout, and holds a
 * CategoryViewModel that a concrete subclass sets through setViewModel and getViewModel reads
 * back.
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
import com.kotlin.category.viewmodel.CategoryViewModel;
import com.kotlin.search.view.SearchLocationFilterButton;
import com.kotlin.view.Toolbar;

public abstract class CategoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchLocationFilterButton searchLocationFilterButton;

  @Bindable
  protected CategoryViewModel mViewModel;

  /**
   * The progress bar, swipe-refresh layout and toolbar are received but not stored, so through
   * this class callers can reach only the list and the filter button.
   */
  protected CategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingView, RecyclerView recyclerView, SearchLocationFilterButton searchLocationFilterButton,
      SwipeRefreshCustom swipeRefreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchLocationFilterButton = searchLocationFilterButton;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    // Returns whatever is in mViewModel, which is null until it has been assigned.
    return mViewModel;
  }
}
