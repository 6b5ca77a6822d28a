/*
 * Gives callers a search screen's anchor view, tag strip, result list and location filter button.
 * It also holds one bindable hospital-tab view model, which a subclass stores and getViewModel
 * returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel;
import com.kotlin.search.view.SearchLocationFilterButton;
import com.kotlin.tag.ui.widget.OperationTagHorizontalListView;

public abstract class SearchFilterBinding3 extends ViewDataBinding {
  @NonNull
  public final View anchorView;

  @NonNull
  public final OperationTagHorizontalListView tagList;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SearchLocationFilterButton locationButton;

  @Bindable
  protected JPHospitalTabViewModel mViewModel;

  protected SearchFilterBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorView, OperationTagHorizontalListView tagList, RecyclerView resultList,
      SearchLocationFilterButton locationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.tagList = tagList;
    this.resultList = resultList;
    this.locationButton = locationButton;
  }

  public abstract void setViewModel(@Nullable JPHospitalTabViewModel viewModel);

  @Nullable
  public JPHospitalTabViewModel getViewModel() {
    // Returns the stored model as it is, null until a setter has run.
    return mViewModel;
  }
}
