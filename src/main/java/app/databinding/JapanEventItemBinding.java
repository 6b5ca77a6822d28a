/*
 * Gives callers a custom item view and a rating text view, plus one bindable name string whose
 * abstract setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.event.japan.ui.widget.JapanEventItemView;

public abstract class JapanEventItemBinding extends ViewDataBinding {
  @NonNull
  public final JapanEventItemView itemView;

  @NonNull
  public final TextView ratingText;

  /**
   * Null until setName runs in a subclass.
   */
  @Bindable
  protected String mName;

  protected JapanEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JapanEventItemView itemView, TextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ratingText = ratingText;
  }

  public abstract void setName(@Nullable String name);
}
