/*
 * Declares an abstract binding for a category item with two bindable values, a CategoryItem and an
 * ItemClickListener typed to it, and no stored views; a subclass implements both setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.model.category.CategoryItem;

public abstract class CategoryItemBinding4 extends ViewDataBinding {
  @Bindable
  protected com.kotlin.category.ui.ItemClickListener<CategoryItem> categoryHandler;

  @Bindable
  protected CategoryItem category;

  /**
   * No views are passed, so only the component, root and local field count reach ViewDataBinding.
   */
  protected CategoryItemBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategory(@Nullable CategoryItem category);

  public abstract void setCategoryHandler(@Nullable
      com.kotlin.category.ui.ItemClickListener<CategoryItem> categoryHandler);
}
