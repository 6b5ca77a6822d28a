/*
 * Binds a favourite treatment event card with a date, a location, a rounded thumbnail, a price, a
 * discount, a rating, a tag, a favourite icon and several count and status labels. It takes an
 * Event and a title string as bindable values. It can inflate its own layout: the three-argument
 * inflate passes DataBindingUtil's default binding component to the four-argument form. That form
 * calls ViewDataBinding.inflateInternal with the favorite_treatment_event_view layout resource.
 * Callers then set the event and the title through the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.model.Event;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FavoriteTreatmentEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final RoundedImageView thumbnailView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView discountView;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView reviewCountView;

  @NonNull
  public final TextView statusView;

  @Bindable
  protected Event event;

  @Bindable
  protected String title;

  protected FavoriteTreatmentEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateView, TextView locationView, RoundedImageView thumbnailView, TextView priceView,
      TextView discountView, TextView ratingView, ConstraintLayout foreignLabelText, TextView tagView,
      ImageView favoriteIcon, TextView countView, TextView reviewCountView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.locationView = locationView;
    this.thumbnailView = thumbnailView;
    this.priceView = priceView;
    this.discountView = discountView;
    this.ratingView = ratingView;
    this.tagView = tagView;
    this.favoriteIcon = favoriteIcon;
    this.countView = countView;
    this.reviewCountView = reviewCountView;
    this.statusView = statusView;
  }

  @NonNull
  public static FavoriteTreatmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot true, the new
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteTreatmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null component supplies the binding adapter instances for this layout in place of the
    // default one.
    return ViewDataBinding.<FavoriteTreatmentEventBinding>inflateInternal(inflater, R.layout.favorite_treatment_event_view, root, attachToRoot, component);
  }

  public abstract void setTitle(@Nullable String title);

  /**
   * Event and title are independent setters and may be called in either order.
   */
  public abstract void setEvent(@Nullable Event event);
}
