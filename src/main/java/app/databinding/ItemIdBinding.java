/*
 * Binds a layout with no view fields to a single nullable Long item id. The id is set through the
 * abstract setter and kept in a protected bindable field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIdBinding extends ViewDataBinding {
  @Bindable
  protected Long itemId;

  protected ItemIdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemId(@Nullable Long itemId);
}
