/*
 * Abstract data-binding base for a layout that holds no view references and exposes only a
 * bindable category view model, which a concrete subclass assigns through the single abstract
 * setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.category.viewmodel.CategorySubViewModel;

public abstract class CategoryBinding4 extends ViewDataBinding {
  /**
   * Protected, so only a subclass can build it; _root is the inflated layout's root view handed to
   * ViewDataBinding.
   */
  protected CategoryBinding4(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected CategorySubViewModel categoryViewModel;

  public abstract void setCategoryViewModel(@Nullable CategorySubViewModel categoryViewModel);
}
