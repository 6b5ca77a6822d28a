/*
 * Declares an abstract binding for an event detail screen driven by a single JapanEventViewModel.
 * The constructor receives the screen's views in one long positional list. It keeps views such as
 * two hospital info panels, header, footer and bottom layouts, a RecyclerView, a ViewPager2 photo
 * pager, rating and review texts, two CellButtons and a button stack, a shimmer loading view and a
 * toolbar. The view model is the only bindable value; it has a getter here and a setter left to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valravo.sister.cell.component.button.CellButtonStack;
import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.event.japan.ui.widget.JapanHospitalInfoView;
import com.kotlin.event.japan.viewmodel.JapanEventViewModel;
import com.kotlin.view.toolbar.EventDetailToolbar;

public abstract class EventDetailBinding3 extends ViewDataBinding {
  /**
   * This top divider is a separate view from footerDivider further down.
   */
  @NonNull
  public final View divider;

  /**
   * There are two JapanHospitalInfoView fields, this one and secondHospitalInfo, and each is
   * filled from its own constructor parameter.
   */
  @NonNull
  public final JapanHospitalInfoView hospitalInfo;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * primaryButton and secondaryButton are both CellButton, so an argument swap between them still
   * compiles.
   */
  @NonNull
  public final CellButton primaryButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * The photo pager is a ViewPager2, so any adapter attached to it must be a RecyclerView.Adapter.
   */
  @NonNull
  public final ViewPager2 photoPager;

  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final CellButtonStack buttonStack;

  @NonNull
  public final JapanHospitalInfoView secondHospitalInfo;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final CellButton secondaryButton;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagText;

  /**
   * This is a ShimmerFrameLayout held as its own field, so callers can show or hide the loading
   * state directly.
   */
  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final EventDetailToolbar toolbar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView endDateText;

  /**
   * This reads the field directly and triggers no rebind; it returns null until something assigns
   * the view model.
   */
  @Nullable
  public JapanEventViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The subclass implements this setter and is expected to store the value that getViewModel
   * returns.
   */
  public abstract void setViewModel(@Nullable JapanEventViewModel viewModel);

  /**
   * The field is declared after its accessor; Java field order has no effect on access here.
   */
  @Bindable
  protected JapanEventViewModel viewModel;

  /**
   * Parameters are positional, and many share the TextView, ConstraintLayout or ImageView types,
   * so reordering two of them compiles but binds the wrong view. The assignments below run in
   * field order, not parameter order.
   */
  protected EventDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, JapanHospitalInfoView hospitalInfo, ConstraintLayout contentLayout,
      CellButton primaryButton, ImageButton backButton, TextView titleText,
      ConstraintLayout headerLayout, RecyclerView recyclerView, TextView dateText,
      ConstraintLayout footerLayout, TextView labelText, TextView priceText, TextView placeText,
      ImageView thumbnail, ConstraintLayout infoLayout, TextView descriptionText,
      ViewPager2 photoPager, ImageView photoIcon, ConstraintLayout ratingLayout,
      TextView ratingText, ImageView ratingIcon, CardView priceCard,
      ConstraintLayout priceCardLayout, TextView reviewText, TextView reviewCountText,
      CellButtonStack buttonStack, ConstraintLayout recommendLayout,
      JapanHospitalInfoView secondHospitalInfo, ConstraintLayout bottomLayout,
      TextView reviewLabel, TextView reviewRatingLabel, TextView bottomText, TextView noticeText,
      TextView addressText, CellButton secondaryButton, LinearLayout tagLayout, TextView tagText,
      NestedScrollView scrollView, ShimmerFrameLayout loadingView, View footerDivider,
      EventDetailToolbar toolbar, TextView timeText, TextView subtitleText,
      LottieAnimationView errorAnimation, TextView endDateText) {
    // The base class receives the component, root and observed local field count before any view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.hospitalInfo = hospitalInfo;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.backButton = backButton;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.dateText = dateText;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.placeText = placeText;
    this.thumbnail = thumbnail;
    this.infoLayout = infoLayout;
    this.descriptionText = descriptionText;
    this.photoPager = photoPager;
    this.photoIcon = photoIcon;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
    this.ratingIcon = ratingIcon;
    this.reviewText = reviewText;
    this.reviewCountText = reviewCountText;
    this.buttonStack = buttonStack;
    this.secondHospitalInfo = secondHospitalInfo;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.noticeText = noticeText;
    this.addressText = addressText;
    this.secondaryButton = secondaryButton;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.loadingView = loadingView;
    this.footerDivider = footerDivider;
    this.toolbar = toolbar;
    this.timeText = timeText;
    this.endDateText = endDateText;
  }
}
