/*
 * Declares an abstract binding for a labeled row that holds an icon, a divider and a text view. It
 * has four bindable values: an item id, a title, a selected flag and a click action that takes the
 * id. No setters are declared for them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CountLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelView;

  /**
   * Boxed Long and Boolean let these values be null before anything is bound.
   */
  @Bindable
  protected Long mItemId;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mSelected;

  /**
   * Receives the item id when the row is tapped.
   */
  @Bindable
  protected kotlin.jvm.functions.Function1<Long, kotlin.Unit> mOnClickAction;

  protected CountLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, View dividerView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.labelView = labelView;
  }
}
