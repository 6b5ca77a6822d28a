/*
 * Exposes one text view and declares a bindable count and EventViewModel, whose setters are left
 * to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.event.normal.viewmodel.EventViewModel;

public abstract class EventBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected Integer count;

  @Bindable
  protected EventViewModel viewModel;

  protected EventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The public field named textView holds the constructor's countTextView argument.
    this.textView = countTextView;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setViewModel(@Nullable EventViewModel viewModel);
}
