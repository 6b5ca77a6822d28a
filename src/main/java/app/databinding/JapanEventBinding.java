/*
 * Binds one event card with date, title, thumbnail, price, discount, rating icon, review, count
 * and status views. Four bindable values feed it: a HospitalViewModel, the JapanEvent shown, an
 * ItemHolder collector and a nullable Integer position. The collector is set through
 * setEventCollector, whose name differs from its field. Each other setter matches its field by
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.event.japan.data.model.response.JapanEvent;
import com.kotlin.eventcollector.ItemHolder;
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel;
import com.kotlin.view.RatingOverlayLayout;

public abstract class JapanEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView discountView;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final TextView reviewView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView statusView;

  @Bindable
  protected HospitalViewModel hospitalViewModel;

  @Bindable
  protected JapanEvent japanEvent;

  @Bindable
  protected ItemHolder collector;

  /**
   * Boxed, so a null position can be bound.
   */
  @Bindable
  protected Integer position;

  protected JapanEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout detailLayer, TextView dateView, TextView eventTitleView,
      ImageView eventImage, CardView discountLabelText, TextView priceView, TextView discountView,
      ImageView rankingView, RatingOverlayLayout ratingLayable, TextView reviewView,
      TextView reservationCountText, TextView reserveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    // titleView and thumbnailView take the arguments eventTitleView and eventImage.
    this.titleView = eventTitleView;
    this.thumbnailView = eventImage;
    this.priceView = priceView;
    this.discountView = discountView;
    // ratingIcon holds the ImageView passed as rankingView.
    this.ratingIcon = rankingView;
    this.reviewView = reviewView;
    // countView and statusView hold the views passed as reservationCountText and reserveText.
    this.countView = reservationCountText;
    this.statusView = reserveText;
  }

  public abstract void setHospitalViewModel(@Nullable HospitalViewModel hospitalViewModel);

  public abstract void setJapanEvent(@Nullable JapanEvent japanEvent);

  public abstract void setEventCollector(@Nullable ItemHolder collector);

  public abstract void setPosition(@Nullable Integer position);
}
