/*
 * Holds the views of an event card: image, title, primary info, price with a struck-through
 * original price, rating overlay, review count, rating, date, a badge icon and a favorite button.
 * Twelve of the fourteen views passed in are stored, and bindable Event, count,
 * InterestedEventViewModel and SlotSource values are declared, with setters left to a concrete
 * subclass.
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

import com.valravo.sister.view.StrikeTextView;
import com.kotlin.event.interested.viewmodel.InterestedEventViewModel;
import com.kotlin.impression.SlotSource;
import com.kotlin.model.Event;
import com.kotlin.view.RatingOverlayLayout;

public abstract class InterestedEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final StrikeTextView strikePriceText;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final RatingOverlayLayout ratingOverlay;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView dateText;

  /**
   * The bindable fields are protected so that a subclass can read them when it binds.
   */
  @Bindable
  protected Event mEvent;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected InterestedEventViewModel mViewModel;

  @Bindable
  protected SlotSource mImpression;

  /**
   * Arguments map to fields under new names, for example eventImageView becomes thumbnail,
   * favorClick becomes favoriteButton and myConActivatedIcon becomes badge; the ConstraintLayout
   * and the CardView are not kept.
   */
  protected InterestedEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout container, TextView eventTitleTextView,
      TextView eventPrimaryInfo, ImageView eventImageView, CardView era,
      ImageButton favorClick, TextView priceInfo, StrikeTextView originalPriceInfo,
      ImageView myConActivatedIcon, RatingOverlayLayout ratingLayout, TextView reviewCount,
      TextView rating, TextView eventDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = eventTitleTextView;
    this.subtitleView = eventPrimaryInfo;
    this.thumbnail = eventImageView;
    this.favoriteButton = favorClick;
    this.priceText = priceInfo;
    this.strikePriceText = originalPriceInfo;
    this.badge = myConActivatedIcon;
    this.ratingOverlay = ratingLayout;
    this.reviewCountText = reviewCount;
    this.ratingText = rating;
    this.dateText = eventDate;
  }

  public abstract void setViewModel(@Nullable InterestedEventViewModel viewModel);

  public abstract void setEvent(@Nullable Event event);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setImpression(@Nullable SlotSource impression);
}
