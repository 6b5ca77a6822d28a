/*
 * Declares a card layout's label view and four bindable strings: title, subtitle, date and note.
 * Concrete subclasses implement the setters, which store values into these protected fields for
 * their own binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;
  @Bindable
  protected String subtitle;
  @Bindable
  protected String date;
  @Bindable
  protected String note;
  @Bindable
  protected String title;

  protected CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView note, ConstraintLayout noteLayout, CardView action,
      ConstraintLayout infoActionLayout, TextView label) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setNote(@Nullable String note);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setDate(@Nullable String date);
}
