/*
 * Binds a card with one caption TextView and three bindable strings (label, caption and hint),
 * each set through an abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @Bindable
  protected String mLabel;

  /**
   * mCaption is a bindable string, separate from the caption TextView field; setCaption takes a
   * string, not a view.
   */
  @Bindable
  protected String mCaption;

  @Bindable
  protected String mHint;

  protected TextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption, CardView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setCaption(@Nullable String caption);

  public abstract void setHint(@Nullable String hint);
}
