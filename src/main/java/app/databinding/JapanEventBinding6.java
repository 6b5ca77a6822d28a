/*
 * Abstract data-binding base for an event card: it exposes the title, subtitle, date and place
 * texts, the action button and the image, and holds two bindable variables, a JapanEventViewModel
 * and a JapanEvent. Their setters are abstract, while the getters here return the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.event.japan.data.model.response.JapanEvent;
import com.kotlin.event.japan.viewmodel.JapanEventViewModel;

public abstract class JapanEventBinding6 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected JapanEventViewModel mViewModel;

  @Bindable
  protected JapanEvent mEvent;

  protected JapanEventBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, Button actionButton, TextView dateText,
      TextView placeText, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.dateText = dateText;
    this.placeText = placeText;
    this.image = image;
  }

  public abstract void setViewModel(@Nullable JapanEventViewModel viewModel);

  /**
   * Returns the stored view model, null until one is assigned.
   */
  @Nullable
  public JapanEventViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEvent(@Nullable JapanEvent event);

  /**
   * Returns the stored event as it stands; it is null until an event is assigned, so anything
   * built from it must handle that.
   */
  @Nullable
  public JapanEvent getEvent() {
    return mEvent;
  }
}
