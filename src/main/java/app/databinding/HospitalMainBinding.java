/*
 * Holds the views of a hospital detail screen together with a bindable HospitalViewModel. The
 * views include button stacks, a badge stack, several text views, buttons, a rolling image, a tab
 * container and plain views. The constructor forwards the shared binding arguments to
 * ViewDataBinding and then stores twenty-four of its thirty-three view arguments in final fields.
 * The model is set through the abstract setter and read back through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valravo.sister.cell.component.badge.TorroDexStack;
import com.valravo.sister.cell.component.button.CellButtonStack;
import com.valravo.sister.cell.element.button.CellButton;
import com.valravo.sister.cell.element.divider.CellDivider;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel;
import com.kotlin.view.FontTabLayout;
import com.kotlin.view.RollingImageView;

public abstract class HospitalMainBinding extends ViewDataBinding {
  /**
   * Declared as View, so only View members are available through it without a cast.
   */
  @NonNull
  public final View buttonStack;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CellButtonStack footerButtonStack;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CellButton actionButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CellButtonStack bottomButtonStack;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TorroDexStack badgeStack;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CellButton secondaryButton;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RollingImageView rollingImage;

  @NonNull
  public final View progressView;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView infoText;

  /**
   * Null until assigned; getViewModel returns it as is.
   */
  @Bindable
  protected HospitalViewModel viewModel;

  /**
   * Some arguments get no field: the app bar, collapsing toolbar, guideline, divider, body and
   * root layouts, tab layout, toolbar and view pager. Code holding the binding cannot reach any of
   * these through it.
   */
  protected HospitalMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View buttonStack, ConstraintLayout containerLayout,
      CellButtonStack footerButtonStack, LinearLayout contentLayout, CellButton actionButton,
      ImageButton backButton, CollapsingToolbarLayout collapsingToolbar, TextView titleText,
      View statusView, TextView subtitleText, CellButtonStack bottomButtonStack, Guideline guideline,
      CellDivider divider, ConstraintLayout bodyLayout, ConstraintLayout rootLayout,
      View separatorView, TorroDexStack badgeStack, TextView countText, View emptyView,
      View overlayView, TextView priceText, CellButton secondaryButton, LinearLayout tabContainer,
      View indicatorView, TextView dateText, FontTabLayout tabLayout, RollingImageView rollingImage,
      View progressView, TextView noticeText, Toolbar toolbar, TextView infoText, ViewPager viewPager) {
    // The local field count sizes the slots ViewDataBinding keeps for observable values the layout
    // reads, so it must be known before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStack = buttonStack;
    this.containerLayout = containerLayout;
    this.footerButtonStack = footerButtonStack;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.titleText = titleText;
    this.statusView = statusView;
    this.subtitleText = subtitleText;
    this.bottomButtonStack = bottomButtonStack;
    this.separatorView = separatorView;
    this.badgeStack = badgeStack;
    this.countText = countText;
    this.emptyView = emptyView;
    this.overlayView = overlayView;
    this.priceText = priceText;
    this.secondaryButton = secondaryButton;
    this.tabContainer = tabContainer;
    this.indicatorView = indicatorView;
    this.dateText = dateText;
    this.rollingImage = rollingImage;
    this.progressView = progressView;
    this.noticeText = noticeText;
    this.infoText = infoText;
  }

  /**
   * Abstract, so the concrete subclass decides how the new model is stored and when bound views
   * are refreshed. Null is accepted.
   */
  public abstract void setViewModel(@Nullable HospitalViewModel viewModel);

  @Nullable
  public HospitalViewModel getViewModel() {
    return viewModel;
  }
}
