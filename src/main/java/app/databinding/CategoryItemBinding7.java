/*
 * Base binding for a category tile: it keeps the icon view and declares three bindable variables.
 * Their setters are abstract, so a concrete subclass stores each value and rebinds.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.category.CategorySelectionListener;
import com.kotlin.model.category.CategoryItem;

/**
 * A category tile: its icon, the category item, the handler told of a tap, and a background colour.
 */
public abstract class CategoryItemBinding7 extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @Bindable
  protected CategoryItem categoryItem;

  @Bindable
  protected CategorySelectionListener itemHandler;

  @Bindable
  protected ColorDrawable backgroundColor;

  /**
   * Only the icon is exposed as a field; the constructor takes no other view.
   */
  protected CategoryItemBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  /**
   * Each of the three setters accepts null for its variable.
   */
  public abstract void setBackgroundColor(@Nullable ColorDrawable backgroundColor);

  public abstract void setCategoryItem(@Nullable CategoryItem categoryItem);

  public abstract void setItemHandler(@Nullable CategorySelectionListener itemHandler);
}
