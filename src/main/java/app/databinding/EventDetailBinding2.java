/*
 * Abstract data-binding base for an event detail screen. It holds forty-two final view references,
 * among them price texts, two RecyclerViews, a ViewPager2, a WebView, a shimmer placeholder and a
 * toolbar. It also holds two bindable values: an EventViewModel and a Kotlin (Boolean) -> Unit
 * visibility callback. The constructor hands the binding component, root and local field count to
 * ViewDataBinding, then copies each view argument into its field. A concrete subclass implements
 * both setters, and only the view model has a getter, which reads mViewModel directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valravo.sister.cell.element.badge.TorroDex;
import com.valravo.sister.view.StrikeTextView;
import com.kotlin.banner.RollingCardBannerView;
import com.kotlin.consultation.ui.ConsultationButtonsView;
import com.kotlin.consultation.ui.ForeignConsultationButtonsView;
import com.kotlin.event.normal.viewmodel.EventViewModel;
import com.kotlin.purchase.ui.widget.EventPurchaseButtonView;
import com.kotlin.view.LanguageBadgeView;
import com.kotlin.view.toolbar.EventDetailToolbar;
import com.kotlin.web.ui.widget.WebView;

public abstract class EventDetailBinding2 extends ViewDataBinding {
  /**
   * Every view field below is marked NonNull but holds exactly what the constructor received, with
   * no check. Each caller must therefore pass a real view.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final RollingCardBannerView banner;

  @NonNull
  public final View dimView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConsultationButtonsView consultationButtons;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TorroDex badge;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView noticeText;

  /**
   * This is the androidx ViewPager2, not the older androidx.viewpager ViewPager that
   * ReviewTabBinding uses. Their adapter APIs differ.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView countText;

  /**
   * Its type differs from consultationButtons above, so both fields exist side by side and callers
   * choose which one to drive.
   */
  @NonNull
  public final ForeignConsultationButtonsView foreignConsultationButtons;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final LanguageBadgeView languageBadge;

  /**
   * It is a StrikeTextView, while discountText and salePriceText below are plain TextViews.
   */
  @NonNull
  public final StrikeTextView originalPrice;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView salePriceText;

  @NonNull
  public final EventPurchaseButtonView purchaseButton;

  @NonNull
  public final TextView remainText;

  /**
   * ShimmerFrameLayout is a FrameLayout subclass that draws its shimmer over the child views it
   * wraps.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final EventDetailToolbar toolbar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TorroDex labelBadge;

  /**
   * This is the project's own WebView widget, imported by its simple name, not
   * android.webkit.WebView. An import of the platform class here would clash.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView ctaText;

  /**
   * It is a Kotlin function type taking one Boolean. Kotlin callers can pass a lambda, while a
   * Java implementation must return Unit.INSTANCE.
   */
  @Bindable
  protected kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> mVisibilityListener;

  @Bindable
  protected EventViewModel mViewModel;

  /**
   * Every argument is positional, and many share a type (TextView, ImageView, ConstraintLayout,
   * View, TorroDex, RecyclerView). A call with two same-typed arguments swapped compiles without
   * error and silently binds the wrong views to the fields below.
   */
  protected EventDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView thumbnail, Barrier barrier, RollingCardBannerView banner,
      View dimView, ConstraintLayout contentLayout, ConsultationButtonsView consultationButtons,
      TextView priceText, ConstraintLayout infoLayout, TorroDex badge, TextView dateText,
      TextView periodText, ImageView iconImage, ConstraintLayout bottomLayout, TextView noticeText,
      ViewPager2 pager, ImageView arrowImage, ConstraintLayout tabLayout, View divider,
      ImageView shareIcon, CardView cardView, ConstraintLayout constraintLayout, RecyclerView list,
      TextView countText, ForeignConsultationButtonsView foreignConsultationButtons,
      TextView statusText, ConstraintLayout labelLayout, View shadowView,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout, TextView subtitleText,
      RecyclerView reviewList, LanguageBadgeView languageBadge, ConstraintLayout dateLayout,
      StrikeTextView originalPrice, TextView discountText, TextView salePriceText,
      EventPurchaseButtonView purchaseButton, TextView remainText, TextView priceLabel,
      NestedScrollView scrollView, ShimmerFrameLayout loadingShimmer,
      ConstraintLayout summaryLayout, TextView reviewText, View overlay, EventDetailToolbar toolbar,
      TextView timeText, TorroDex labelBadge, WebView webView, LottieAnimationView lottieView,
      TextView ctaText) {
    // The superclass constructor runs first, so ViewDataBinding holds the root and component
    // before any view field is set. Each final field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.banner = banner;
    this.dimView = dimView;
    this.contentLayout = contentLayout;
    this.consultationButtons = consultationButtons;
    this.priceText = priceText;
    this.infoLayout = infoLayout;
    this.badge = badge;
    this.dateText = dateText;
    this.periodText = periodText;
    this.iconImage = iconImage;
    this.bottomLayout = bottomLayout;
    this.noticeText = noticeText;
    this.pager = pager;
    this.arrowImage = arrowImage;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.shareIcon = shareIcon;
    this.list = list;
    this.countText = countText;
    this.foreignConsultationButtons = foreignConsultationButtons;
    this.statusText = statusText;
    this.shadowView = shadowView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.reviewList = reviewList;
    this.languageBadge = languageBadge;
    this.originalPrice = originalPrice;
    this.discountText = discountText;
    this.salePriceText = salePriceText;
    this.purchaseButton = purchaseButton;
    this.remainText = remainText;
    this.loadingShimmer = loadingShimmer;
    this.summaryLayout = summaryLayout;
    this.overlay = overlay;
    this.toolbar = toolbar;
    this.timeText = timeText;
    this.labelBadge = labelBadge;
    this.webView = webView;
    this.ctaText = ctaText;
  }

  /**
   * Declared nullable, so a subclass implementing it must accept null for the callback.
   */
  public abstract void setVisibilityListener(
      @Nullable kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> visibilityListener);

  public abstract void setViewModel(@Nullable EventViewModel viewModel);

  @Nullable
  public EventViewModel getViewModel() {
    // Returns the field as stored, so the result is null until a view model has been assigned.
    return mViewModel;
  }
}
