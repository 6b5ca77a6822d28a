/*
 * Abstract data-binding base for a screen built around one RecyclerView and bound to a
 * CommunityListViewModel. A concrete subclass implements setViewModel, and getViewModel reads the
 * protected field back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.community.viewmodel.CommunityListViewModel;

public abstract class CommunityListBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @Bindable
  protected CommunityListViewModel mViewModel;

  protected CommunityListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setViewModel(@Nullable CommunityListViewModel viewModel);

  @Nullable
  public CommunityListViewModel getViewModel() {
    // Returns the field as stored, with no default, so it is null until a view model has been
    // assigned.
    return mViewModel;
  }
}
