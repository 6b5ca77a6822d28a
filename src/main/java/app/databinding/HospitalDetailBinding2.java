/*
 * Binds a hospital detail layout: name and address texts, call and reserve buttons, header, title
 * and subtitle texts, a price, two dividers, a review list, a badge stack, and description,
 * content, rating, count, thumbnail, status and tag views. Its only bindable value is a
 * HospitalViewModel, set through an abstract setter. The constructor maps arguments to fields by
 * position, and many field names differ from the argument names. The assignments in the
 * constructor are therefore the reference for which view each field holds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.cell.component.badge.TorroDexStack;
import com.valravo.sister.cell.element.divider.CellDivider;
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel;
import com.kotlin.view.MaxLineTextView;

public abstract class HospitalDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final Button callButton;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final CellDivider topDivider;

  @NonNull
  public final CellDivider bottomDivider;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final Button reserveButton;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TorroDexStack badgeStack;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final MaxLineTextView contentView;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final TextView reviewCountView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView tagView;

  @Bindable
  protected HospitalViewModel hospitalViewModel;

  protected HospitalDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressView, TextView nameView, Button callButton, CellDivider cellDivider,
      TextView headerView, TextView eventTitleView, Barrier infoBarrier, Barrier infoLeftBarrier,
      TextView infoText, TextView priceView, CellDivider topBorder, CellDivider bottomBorder,
      RecyclerView reviewList, Button reserveButton, TextView reviewCountView,
      TorroDexStack hospitalBadgeStack, Barrier ratingBarrier, TextView eventDateView,
      TextView rankingView, MaxLineTextView descriptionView, Barrier barrier,
      TextView dateRangeText, TextView discountRatioText, ImageView eventImage,
      TextView reservationCountText, TextView reserveText) {
    super(_bindingComponent, _root, _localFieldCount);
    // nameView takes the argument named addressView and addressView takes the one named nameView,
    // so callers reach each view through the field, not by the argument name.
    this.nameView = addressView;
    this.addressView = nameView;
    this.callButton = callButton;
    this.headerView = headerView;
    this.titleView = eventTitleView;
    this.subtitleView = infoText;
    this.priceView = priceView;
    this.topDivider = topBorder;
    this.bottomDivider = bottomBorder;
    this.reviewList = reviewList;
    this.reserveButton = reserveButton;
    // countView holds the view passed as reviewCountView, while the reviewCountView field holds
    // the one passed as discountRatioText.
    this.countView = reviewCountView;
    this.badgeStack = hospitalBadgeStack;
    // descriptionView holds the argument eventDateView, and contentView, a MaxLineTextView, holds
    // the argument named descriptionView.
    this.descriptionView = eventDateView;
    this.contentView = descriptionView;
    // ratingView, thumbnailView, statusView and tagView take the arguments dateRangeText,
    // eventImage, reservationCountText and reserveText.
    this.ratingView = dateRangeText;
    this.reviewCountView = discountRatioText;
    this.thumbnailView = eventImage;
    this.statusView = reservationCountText;
    this.tagView = reserveText;
  }

  public abstract void setHospitalViewModel(@Nullable HospitalViewModel hospitalViewModel);
}
