package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.purchase.viewmodel.PurchaseInfoViewModel;
import com.kotlin.view.Toolbar;
import com.kotlin.view.UnTouchableRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class PurchaseBinding4 extends ViewDataBinding {
  @NonNull
  public final UnTouchableRecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originText;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerNote;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView buttonSubText;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final TextView bannerSubText;

  @NonNull
  public final RoundedImageView bannerImage;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final TextView couponNote;

  @NonNull
  public final TextView couponDate;

  @Bindable
  protected PurchaseInfoViewModel mViewModel;

  /**
   * Parameter order must match the caller exactly. Many same-typed views sit side by side, so a
   * shift would bind the wrong TextView with no compile error.
   */
  protected PurchaseBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      UnTouchableRecyclerView list, TextView titleText, TextView textView2, TextView priceText,
      TextView originText, ConstraintLayout summaryLayout, ConstraintLayout originSection,
      TextView textView4, TextView discountText, ConstraintLayout content, TextView strikeText,
      TextView headerText, View divider, View dividerTop, View dividerBottom, TextView textView1,
      TextView noteText, LinearLayout optionLayout, TextView optionText, LinearLayout payLayout,
      TextView footerText, TextView textView3, TextView footerNote, ConstraintLayout buttonLayout,
      TextView buttonText, TextView buttonSubText, ConstraintLayout productLayout,
      ScrollView scrollView, TextView bannerText, TextView bannerSubText,
      RoundedImageView bannerImage, ConstraintLayout bannerContainer, TextView bannerTitle,
      Toolbar toolbar, TextView textView5, TextView couponText, TextView couponPrice,
      TextView couponValue, TextView closeBadge, TextView couponNote, TextView unitPrice,
      TextView couponDate, TextView couponButton) {
    // originSection, strikeText, scrollView, toolbar, closeBadge, couponButton and the numbered
    // text views are accepted but not kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleText = titleText;
    this.priceText = priceText;
    this.originText = originText;
    this.summaryLayout = summaryLayout;
    this.discountText = discountText;
    // detailLayout holds the view passed as content.
    this.detailLayout = content;
    this.headerText = headerText;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.noteText = noteText;
    this.optionLayout = optionLayout;
    this.optionText = optionText;
    // footerLayout holds the view passed as payLayout.
    this.footerLayout = payLayout;
    this.footerText = footerText;
    this.footerNote = footerNote;
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
    this.buttonSubText = buttonSubText;
    // bannerLayout holds the view passed as productLayout.
    this.bannerLayout = productLayout;
    this.bannerText = bannerText;
    this.bannerSubText = bannerSubText;
    this.bannerImage = bannerImage;
    this.bannerContainer = bannerContainer;
    this.bannerTitle = bannerTitle;
    this.couponText = couponText;
    this.couponValue = couponValue;
    this.couponNote = couponNote;
    this.couponDate = couponDate;
  }

  public abstract void setViewModel(@Nullable PurchaseInfoViewModel viewModel);
}
