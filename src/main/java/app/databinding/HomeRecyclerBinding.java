/*
 * Abstract data-binding base for a home screen list: it exposes the RecyclerView and holds a
 * bindable HomeViewModel, which is set through an abstract setter and read back through
 * getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.home.viewmodel.HomeViewModel;

public abstract class HomeRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HomeViewModel viewModel;

  /**
   * Only the recycler view is stored; the other arguments go to ViewDataBinding.
   */
  protected HomeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  /**
   * Returns viewModel as it stands, which may be null.
   */
  @Nullable
  public HomeViewModel getViewModel() {
    return viewModel;
  }
}
