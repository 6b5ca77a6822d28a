/*
 * Declares the view handles and four bindable variables (index, review, view model, translate) for
 * a review item layout. Concrete subclasses implement the four setters, store the values in the
 * protected fields and update the views. The constructor keeps the views it stores in final fields
 * and forwards the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.cell.component.badge.TorroDexStack;
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel;
import com.kotlin.model.Review;
import com.kotlin.model.locale.Translate;
import com.kotlin.view.MaxLineTextView;
import com.kotlin.view.ViewPager2NestedScrollableHost;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ReviewItemBinding extends ViewDataBinding {
  @NonNull
  public final TorroDexStack badgeStack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaxLineTextView bodyText;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ratingText;

  @Bindable
  protected Integer index;

  @Bindable
  protected Review review;

  @Bindable
  protected HospitalViewModel viewModel;

  @Bindable
  protected Translate translate;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * view arguments must arrive in exactly this order, since each is matched by position.
   */
  protected ReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TorroDexStack badgeStack, TextView titleText, ImageView thumbnailImage,
      ConstraintLayout rootLayout, MaxLineTextView bodyText, ImageView likeImage,
      ViewPager2NestedScrollableHost reviewContainer, RecyclerView reviewList, TextView dateText,
      ImageView shareImage, ConstraintLayout topLayout, ConstraintLayout purchaseBtn,
      TextView purchaseTxt, ImageView moreImage, ConstraintLayout footerLayout,
      ViewPager2NestedScrollableHost reviewScrollableHost, TextView countText,
      RoundedImageView avatarImage, TextView nameText, TextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeStack = badgeStack;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.rootLayout = rootLayout;
    this.bodyText = bodyText;
    this.likeImage = likeImage;
    this.reviewList = reviewList;
    this.dateText = dateText;
    this.shareImage = shareImage;
    this.topLayout = topLayout;
    // bottomLayout is filled from the purchaseBtn argument, so code reading bottomLayout gets the
    // view passed in that position.
    this.bottomLayout = purchaseBtn;
    this.moreImage = moreImage;
    this.footerLayout = footerLayout;
    this.countText = countText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.ratingText = ratingText;
  }

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setReview(@Nullable Review review);

  public abstract void setViewModel(@Nullable HospitalViewModel viewModel);

  public abstract void setTranslate(@Nullable Translate translate);
}
