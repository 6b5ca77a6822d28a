/*
 * Abstract binding for an event card. It holds final references to the card's icon, badge, like
 * button, arrow, rating overlay and several text views, including a strike-through original price.
 * It also exposes three bindable values: the Event, a bookmarked flag and an expanded flag. A
 * concrete subclass implements the three setters, and the static inflate overloads build the
 * event_item layout through ViewDataBinding.inflateInternal and cast the result. Views are
 * captured once in the constructor into final fields, so they cannot be swapped afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.view.StrikeTextView;
import com.kotlin.model.Event;
import com.kotlin.view.RatingOverlayLayout;

public abstract class EventItemBinding10 extends ViewDataBinding {
  /**
   * Parameter names do not match field names, and each field is chosen by argument position, so
   * reordering parameters silently rebinds views; for example, the argument named saleDay ends up
   * in titleText and subTitle in descriptionText.
   */
  protected EventItemBinding10(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView eventThumbnail, @NonNull TextView eventTitle,
      @NonNull TextView extraInfoText, @NonNull ImageView ivBadge,
      @NonNull CardView backgroundCard, @NonNull Barrier lastBarrier,
      @NonNull ImageButton likeButton, @NonNull TextView location,
      @NonNull StrikeTextView price, @NonNull ImageView viewExpand,
      @NonNull RatingOverlayLayout volumeLayout, @NonNull TextView localGyValue,
      @NonNull TextView originalPrice, @NonNull TextView saleDay, @NonNull TextView subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled by argument position, which follows the layout's view ids in order:
    // cctvIcon, discountPercentTxt, discountPriceTxt, eventImg, eventImgLayout, iconBarrier,
    // likeBtn, locationAndHospitalTxt, originPriceTxt, ratingImage, ratingOverlay, ratingTxt,
    // summaryTxt, titleTxt, then the bound description.
    this.cctvIcon = eventThumbnail;
    this.discountRateText = eventTitle;
    this.discountedCostText = extraInfoText;
    this.badgeIcon = ivBadge;
    this.likeBtn = likeButton;
    this.locationText = location;
    this.originalPriceText = price;
    this.arrowIcon = viewExpand;
    this.ratingLayout = volumeLayout;
    this.ratingText = localGyValue;
    this.countText = originalPrice;
    this.titleText = saleDay;
    this.descriptionText = subTitle;
  }

  @NonNull
  public final ImageView cctvIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView discountRateText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageButton likeBtn;

  @NonNull
  public final TextView discountedCostText;

  @NonNull
  public final StrikeTextView originalPriceText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RatingOverlayLayout ratingLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected Event event;

  /**
   * This is a boxed Boolean rather than a boolean, so it can be null as well as true or false.
   * Code that reads it must check for null first, because unboxing a null value, as in if
   * (bookmarked), throws NullPointerException.
   */
  @Bindable
  protected Boolean bookmarked;

  /**
   * Same nullable Boolean shape as bookmarked, so unboxing it while it is null throws.
   */
  @Bindable
  protected Boolean expanded;

  public abstract void setEvent(@Nullable Event event);

  public abstract void setBookmarked(@Nullable Boolean bookmarked);

  public abstract void setExpanded(@Nullable Boolean expanded);

  @NonNull
  public static EventItemBinding10 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both entry points
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets the caller choose the binding component explicitly; the
   * three-argument overload passes the default one instead.
   */
  @Deprecated
  @NonNull
  public static EventItemBinding10 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.event_item and casts the result, so a layout bound to a different binding
    // class fails here with ClassCastException.
    return (EventItemBinding10) ViewDataBinding.inflateInternal(inflater, R.layout.event_item, root, attachToRoot, component);
  }
}
