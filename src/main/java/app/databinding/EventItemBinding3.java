/*
 * Binds an EventItemView and a title TextView, with a nullable text string as its only bindable
 * value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.view.EventItemView;

public abstract class EventItemBinding3 extends ViewDataBinding {
  @NonNull
  public final EventItemView eventItem;

  @NonNull
  public final TextView title;

  /**
   * A plain String, so it can hold null.
   */
  @Bindable
  protected String text;

  protected EventItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      EventItemView eventItem, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventItem = eventItem;
    this.title = title;
  }

  /**
   * The concrete subclass implements this setter, and the annotation allows null.
   */
  public abstract void setText(@Nullable String text);
}
