/*
 * Exposes ten views of an event card that callers reach directly, including name, price, discount,
 * badge, rating, review count and date. It also declares four bindable inputs: an interested-event
 * model, the event, a rating and an impression source. Only abstract setters are declared, so a
 * concrete subclass decides how each value is stored and which views it repaints.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.event.interested.viewmodel.InterestedEventViewModel;
import com.kotlin.impression.SlotSource;
import com.kotlin.model.Event;
import com.kotlin.view.RatingOverlayLayout;

public abstract class EventRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton wishButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView dateText;

  @Bindable
  protected InterestedEventViewModel mInterestedViewModel;

  @Bindable
  protected Event mEvent;

  /**
   * Boxed Integer, so it stays null until a rating is assigned.
   */
  @Bindable
  protected Integer mRating;

  @Bindable
  protected SlotSource mImpression;

  /**
   * Stores the views handed in by the subclass; _localFieldCount tells the base class how many
   * observable local fields it will track.
   */
  protected EventRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView eventName, TextView subtitleText, ImageView imageView,
      CardView cardView, ImageButton wishButton, TextView priceText, TextView discountText,
      ImageView badgeImage, RatingOverlayLayout ratingOverlay, TextView ratingText,
      TextView reviewCountText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventName = eventName;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.wishButton = wishButton;
    this.priceText = priceText;
    this.discountText = discountText;
    this.badgeImage = badgeImage;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.dateText = dateText;
  }

  /**
   * Every setter is abstract, so what a change to any of the four inputs redraws depends entirely
   * on the subclass.
   */
  public abstract void setInterestedViewModel(@Nullable InterestedEventViewModel interestedViewModel);

  public abstract void setEvent(@Nullable Event event);

  public abstract void setRating(@Nullable Integer rating);

  public abstract void setImpression(@Nullable SlotSource impression);
}
