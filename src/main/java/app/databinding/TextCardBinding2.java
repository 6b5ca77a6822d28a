/*
 * Declares the single label view and the title and subtitle variables for a card layout; concrete
 * subclasses implement the three setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.event.japan.viewmodel.JapanEventViewModel;

public abstract class TextCardBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  protected TextCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, CardView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setViewModel(@Nullable JapanEventViewModel viewModel);
}
