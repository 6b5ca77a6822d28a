/*
 * Declares an abstract binding for an event list item built from the event_item_view_v2 layout.
 * Its static inflate methods route through ViewDataBinding.inflateInternal with that layout id,
 * using either DataBindingUtil's default component or one the caller gives. The constructor maps
 * layout views to public final fields, often under names that differ from their parameters. Five
 * bindable values are written through abstract setters that a concrete subclass provides: an
 * Event, a handler function, strike and rating visibility flags, and a price text.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.badge.TorroDex;
import com.valravo.sister.view.StrikeTextView;
import com.kotlin.model.Event;
import com.kotlin.view.RatingOverlayLayout;

public abstract class EventItemBinding11 extends ViewDataBinding {
  /**
   * badge and secondBadge are both TorroDex views, filled from the first and the
   * eventItemNewSaleBadge parameters.
   */
  @NonNull
  public final TorroDex badge;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StrikeTextView originalPriceText;

  @NonNull
  public final TorroDex secondBadge;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final RatingOverlayLayout ratingOverlay;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView eventOrder;

  /**
   * This is a Kotlin Function1 that takes the Event and returns Unit, so a Kotlin lambda can be
   * bound as the handler.
   */
  @Bindable
  protected kotlin.jvm.functions.Function1<Event, kotlin.Unit> eventHandler;

  @Bindable
  protected Event event;

  /**
   * Boxed Boolean flags can be null, which is a state distinct from false.
   */
  @Bindable
  protected Boolean strikeVisible;

  /**
   * The field is named priceTextValue, but its setter is setPriceText; the subclass implements
   * that setter name.
   */
  @Bindable
  protected CharSequence priceTextValue;

  @Bindable
  protected Boolean ratingVisible;

  /**
   * 22 views are passed and 19 are stored. eventItemThumb is dropped. Many
   * parameters share a type, so reordering them compiles but misassigns views.
   */
  protected EventItemBinding11(Object _bindingComponent, View _root, int _localFieldCount,
      TorroDex badge, TextView nameText, TextView brandText, ImageView thumbnail,
      CardView eventItemThumb, AppCompatImageView eventItemFavorite, ImageButton eventItemMenu,
      TextView eventItemName, ImageView eventItemFavoriteFill, ConstraintLayout eventItemCard,
      TextView eventItemDiscount, StrikeTextView eventItemNewPricePriceConstraint,
      TorroDex eventItemNewSaleBadge, ImageView eventItemNewSaleImage,
      ConstraintLayout eventItemNewSaleName, RatingOverlayLayout eventItemNewSaleNameBrand,
      TextView eventItemNewSaleNameSaleBadge, TextView eventItemNewSaleOriginalPricePrice,
      TextView eventItemNewSalePricePrice, TextView eventItemNewSalePriceSold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.nameText = nameText;
    this.brandText = brandText;
    this.thumbnail = thumbnail;
    // From here on, fields take parameters with other names, for example eventItemFavorite becomes
    // likeIcon and eventItemName becomes titleText.
    this.likeIcon = eventItemFavorite;
    this.menuButton = eventItemMenu;
    this.titleText = eventItemName;
    this.heartIcon = eventItemFavoriteFill;
    this.contentLayout = eventItemCard;
    this.originalPriceText = eventItemNewPricePriceConstraint;
    this.secondBadge = eventItemNewSaleBadge;
    this.imageView = eventItemNewSaleImage;
    this.infoLayout = eventItemNewSaleName;
    this.ratingOverlay = eventItemNewSaleNameBrand;
    this.dateText = eventItemNewSaleNameSaleBadge;
    this.countText = eventItemNewSaleOriginalPricePrice;
    this.ratingText = eventItemNewSalePricePrice;
    this.tagText = eventItemNewSalePriceSold;
    // eventOrder takes eventItemDiscount, the parameter that follows eventItemCard, and it is
    // assigned last rather than in parameter order.
    this.eventOrder = eventItemDiscount;
  }

  @NonNull
  public static EventItemBinding11 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the default component, so callers without a custom DataBindingComponent share
    // the one path into the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventItemBinding11 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.event_item_view_v2 under root, attaching it only when
    // attachToRoot is true and root is non-null, and returns the binding typed as
    // EventItemBinding11.
    return ViewDataBinding.<EventItemBinding11>inflateInternal(inflater, R.layout.event_item_view_v2, root, attachToRoot, component);
  }

  public abstract void setEventHandler(@Nullable kotlin.jvm.functions.Function1<Event, kotlin.Unit> eventHandler);

  public abstract void setStrikeVisible(@Nullable Boolean strikeVisible);

  public abstract void setPriceText(@Nullable CharSequence priceTextValue);

  public abstract void setRatingVisible(@Nullable Boolean ratingVisible);

  public abstract void setEvent(@Nullable Event event);
}
