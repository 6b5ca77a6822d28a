package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A title row followed by an item count in parentheses. The title text passed in is not kept.
 */
public abstract class ItemCountBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  protected Long value;

  protected ItemCountBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setValue(@Nullable Long value);
}
