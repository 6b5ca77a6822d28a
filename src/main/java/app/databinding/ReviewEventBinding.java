/*
 * Holds ten views of an event review card as public fields, plus one bindable Event set through
 * setEvent. Instances come from R.layout.review_event_view through the static inflate methods. The
 * three-argument form fills in the default binding component and calls the four-argument form,
 * which asks ViewDataBinding.inflateInternal for an instance of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.view.StrikeTextView;
import com.kotlin.model.Event;
import com.kotlin.view.RatingOverlayLayout;

public abstract class ReviewEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final StrikeTextView strikeText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RatingOverlayLayout ratingOverlay;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView metaText;

  @NonNull
  public final TextView priceText;

  @Bindable
  protected Event mEvent;

  /**
   * Parameters are matched by position, so this order must match what callers pass.
   */
  protected ReviewEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView thumbnail,
      CardView card, TextView dateText, StrikeTextView strikeText, ImageView icon,
      ConstraintLayout container, RatingOverlayLayout ratingOverlay, TextView infoText,
      TextView metaText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.dateText = dateText;
    this.strikeText = strikeText;
    this.icon = icon;
    this.ratingOverlay = ratingOverlay;
    this.infoText = infoText;
    this.metaText = metaText;
    this.priceText = priceText;
  }

  public abstract void setEvent(@Nullable Event event);

  @NonNull
  public static ReviewEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component last registered with DataBindingUtil.setDefaultComponent, which is null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for R.layout.review_event_view; attachToRoot decides whether the
    // inflated view is added to root, as with LayoutInflater.
    return ViewDataBinding.<ReviewEventBinding>inflateInternal(inflater, R.layout.review_event_view, root, attachToRoot, component);
  }
}
