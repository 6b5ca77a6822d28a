/*
 * Holds the views of a search screen together with two bindable values, a GlobalSearchViewModel
 * and the current SearchTab. The views are an icon, a content layout, a result list, a
 * pull-to-refresh container, a button and a filter view. The constructor forwards the shared
 * binding arguments to ViewDataBinding, then stores six of its eight view arguments in final
 * fields. Each bindable value is set through its own abstract setter.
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
import com.kotlin.fenvevex.value.SearchTab;
import com.kotlin.fenvevex.view.FenveVexFilterView;
import com.kotlin.fenvevex.viewmodel.GlobalSearchViewModel;

public abstract class FenveVexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshCustom refreshLayout;

  @NonNull
  public final CellButton actionButton;

  @NonNull
  public final FenveVexFilterView filterView;

  @Bindable
  protected GlobalSearchViewModel searchViewModel;

  @Bindable
  protected SearchTab searchValue;

  protected FenveVexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonContainer, ImageView closeButton, ConstraintLayout contentLayout,
      TextView locationText, RecyclerView listView, SwipeRefreshCustom refreshLayout,
      CellButton searchButton, FenveVexFilterView filterView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are matched by position, not by name: closeButton becomes iconImage, contentLayout
    // becomes rootLayout, and searchButton becomes actionButton.
    this.iconImage = closeButton;
    this.rootLayout = contentLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.actionButton = searchButton;
    this.filterView = filterView;
  }

  public abstract void setSearchViewModel(@Nullable GlobalSearchViewModel searchViewModel);

  /**
   * Takes a single SearchTab, so the binding holds one tab value at a time; null is accepted.
   */
  public abstract void setSearchValue(@Nullable SearchTab searchValue);
}
