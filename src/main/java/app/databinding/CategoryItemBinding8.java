/*
 * Abstract data-binding base for a category item: it exposes the icon view and declares two
 * bindable variables, the shown CategoryItem and a CategorySelectionListener, whose setters a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.category.CategorySelectionListener;

import com.kotlin.model.category.CategoryItem;

public abstract class CategoryItemBinding8 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  protected CategorySelectionListener mViewModel;

  @Bindable
  protected CategoryItem mItem;

  /**
   * Only the icon is kept; the binding component, root and local field count go straight to
   * ViewDataBinding.
   */
  protected CategoryItemBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setItem(@Nullable CategoryItem item);

  public abstract void setViewModel(@Nullable CategorySelectionListener viewModel);
}
