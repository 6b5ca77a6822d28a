/*
 * Abstract data-binding base for a category item. It holds a TorroDex badge view and three
 * bindable values: the CategoryData, a title string and an ItemClickListener typed on
 * CategoryData. A concrete subclass assigns each value through the matching abstract setter. No
 * getters are declared, so outside this package only subclasses can read the protected fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.badge.TorroDex;
import com.kotlin.category.model.CategoryData;
import com.kotlin.category.ui.ItemClickListener;

public abstract class CategoryBinding3 extends ViewDataBinding {
  @NonNull
  public final TorroDex badge;

  @Bindable
  protected CategoryData mCategory;

  @Bindable
  protected String mTitle;

  @Bindable
  protected ItemClickListener<CategoryData> mCategoryListener;

  protected CategoryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TorroDex badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
  }

  public abstract void setCategory(@Nullable CategoryData category);

  public abstract void setTitle(@Nullable String title);

  public abstract void setCategoryListener( @Nullable
  ItemClickListener<CategoryData> categoryListener);
}
