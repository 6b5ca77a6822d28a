/*
 * Declares the view references and bindable state for a hospital detail screen. The screen has an
 * app bar with a collapsing toolbar, header images and texts, two consultation button groups, a
 * tab layout with a view pager, and a request view. Subclasses implement setHospital and
 * setVisible against the protected @Bindable fields. The constructor passes the binding arguments
 * to ViewDataBinding and assigns view references to public final fields for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valravo.sister.cell.element.button.CellButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kotlin.consultation.ui.ConsultationButtonsView;
import com.kotlin.consultation.ui.ForeignConsultationButtonsView;
import com.kotlin.model.hospital.Hospital;
import com.kotlin.view.FontTabLayout;
import com.kotlin.view.hospital.HospitalEnterRequestView;
import com.makeramen.roundedimageview.RatioRoundedImageView;

public abstract class HospitalDetailBinding3 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final CellButton primaryButton;
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final ConsultationButtonsView consultationButtons;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final View divider;
  @NonNull
  public final ForeignConsultationButtonsView foreignConsultationButtons;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final HospitalEnterRequestView enterRequestView;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView addressView;
  @NonNull
  public final FontTabLayout tabLayout;
  @NonNull
  public final RatioRoundedImageView hospitalImage;
  @NonNull
  public final TextView infoView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ViewPager viewPager;
  /**
   * Boxed, so null is a third state besides true and false; how null is shown depends on the
   * subclass's setVisible.
   */
  @Bindable
  protected Boolean visible;
  @Bindable
  protected Hospital hospital;

  /**
   * Views are matched by position, not by name, so reordering a parameter here must be matched in
   * every subclass call. Otherwise views of the same type land in the wrong fields without any
   * compile error.
   */
  protected HospitalDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout action, CellButton primaryButton,
      CollapsingToolbarLayout collapsingToolbar, ConsultationButtonsView consultationButtons,
      CoordinatorLayout delegate, TextView titleView, View divider,
      ForeignConsultationButtonsView foreignConsultationButtons, ConstraintLayout contentLayout,
      AppCompatImageView closeButton, TextView subtitleView, ImageView imageView,
      TextView modifyButton, HospitalEnterRequestView enterRequestView, LinearLayout container,
      TextView nameView, TextView addressView, FontTabLayout tabLayout,
      RatioRoundedImageView hospitalImage, TextView infoView, Toolbar toolbar,
      ViewPager viewPager) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so each must be assigned exactly once here; a new view field without an
    // assignment fails to compile.
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.collapsingToolbar = collapsingToolbar;
    this.consultationButtons = consultationButtons;
    this.titleView = titleView;
    this.divider = divider;
    this.foreignConsultationButtons = foreignConsultationButtons;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
    this.enterRequestView = enterRequestView;
    this.container = container;
    this.nameView = nameView;
    this.addressView = addressView;
    this.tabLayout = tabLayout;
    this.hospitalImage = hospitalImage;
    this.infoView = infoView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setHospital(@Nullable Hospital hospital);

  public abstract void setVisible(@Nullable Boolean visible);
}
