package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an icon, a divider and a label. The four bindable fields have no setters declared here,
 * and all are object types that may be null.
 */
public abstract class CountLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelView;

  @Bindable
  protected Long count;

  @Bindable
  protected String text;

  @Bindable
  protected Boolean enabled;

  /**
   * Receives a Long, a count judging by its type.
   */
  @Bindable
  protected functions.Function1<Long, pricing.Unit2> onChange;

  protected CountLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, View dividerView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.labelView = labelView;
  }
}
