/*
 * Exposes one TextView, countText, and a nullable Long count supplied through setCount.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CountBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @Bindable
  protected Long mCount;

  protected CountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view passed as textText is stored under the name countText.
    this.countText = textText;
  }

  public abstract void setCount(@Nullable Long count);
}
