/*
 * Abstract binding with no view fields that binds a JPRegion together with a JPLocationViewModel,
 * each set through its own abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.fenvevex.japan.data.model.JPRegion;

import app.fenvevex.location.JPLocationViewModel;

public abstract class JPRegionBinding extends ViewDataBinding {
  protected JPRegionBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Both bindable fields are protected and have no getters here, so only subclasses and code in
   * the same package can read them.
   */
  @Bindable
  protected JPLocationViewModel mViewModel;

  @Bindable
  protected JPRegion mRegion;

  public abstract void setRegion(@Nullable JPRegion region);

  public abstract void setViewModel(@Nullable JPLocationViewModel viewModel);
}
