/*
 * Binds a search filter page made of an image, a root constraint layout, a result list inside a
 * swipe-refresh layout, an apply button and a SearchFilterView. It takes a GlobalSearchViewModel
 * and a SearchTabType as bindable values, each set through its own abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.cell.element.button.CellButton;
import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.search.value.SearchTabType;
import com.kotlin.search.view.SearchFilterView;
import com.kotlin.search.viewmodel.GlobalSearchViewModel;

public abstract class SearchFilterPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshCustom refreshLayout;

  @NonNull
  public final CellButton applyButton;

  @NonNull
  public final SearchFilterView filterView;

  @Bindable
  protected GlobalSearchViewModel viewModel;

  /**
   * A SearchTabType enum value, and its setter accepts null.
   */
  @Bindable
  protected SearchTabType searchTabType;

  protected SearchFilterPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheetTop, ImageView imageView, ConstraintLayout rootLayout,
      TextView title, RecyclerView recyclerView, SwipeRefreshCustom refreshLayout,
      CellButton applyButton, SearchFilterView filterView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each stored field takes the argument of the same name.
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.applyButton = applyButton;
    this.filterView = filterView;
  }

  /**
   * viewModel and searchTabType are set independently, and neither setter reads the other value
   * here.
   */
  public abstract void setViewModel(@Nullable GlobalSearchViewModel viewModel);

  public abstract void setSearchTabType(@Nullable SearchTabType searchTabType);
}
