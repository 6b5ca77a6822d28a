/*
 * Abstract data-binding base for a consultation layout. It exposes sixteen final view references:
 * a badge view, texts, four CellButtons, two ComposeViews, two ConstraintLayouts, a divider, a
 * LinearLayoutCompat button container and a RoundedImageView. It also holds one bindable
 * ConsultationViewModel. The constructor copies the views in once, after ViewDataBinding is set
 * up. The view model arrives later through setConsultation, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.component.header.CellHeader;
import com.valravo.sister.cell.element.button.CellButton;
import com.kotlin.view.ConsultationBadgeView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ConsultationBinding extends ViewDataBinding {
  @NonNull
  public final ConsultationBadgeView badgeView;

  @NonNull
  public final CellButton primaryButton;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ComposeView summaryComposeView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CellButton secondaryButton;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CellButton callButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final CellButton reserveButton;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  /**
   * Declared with its fully qualified type. No getter exists, so outside this package only
   * subclasses can read it.
   */
  @Bindable
  protected com.kotlin.consultation.ConsultationViewModel mConsultation;

  /**
   * Views map to fields purely by argument position, and several arguments share a type: four
   * CellButtons, five TextViews, three ConstraintLayouts and two ComposeViews. Keep the call order
   * in step with this parameter list or fields silently bind the wrong views.
   */
  protected ConsultationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConsultationBadgeView badgeView, CellButton primaryButton, ComposeView composeView,
      ComposeView summaryComposeView, View divider, TextView titleText, TextView subtitleText,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, CellButton secondaryButton,
      RoundedImageView profileImage, TextView nameText, ConstraintLayout profileLayout,
      CellButton callButton, TextView descriptionText, CellButton reserveButton,
      TextView reservationText, LinearLayoutCompat buttonContainer, CellHeader header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.primaryButton = primaryButton;
    this.composeView = composeView;
    this.summaryComposeView = summaryComposeView;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.secondaryButton = secondaryButton;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.callButton = callButton;
    this.descriptionText = descriptionText;
    this.reserveButton = reserveButton;
    this.buttonContainer = buttonContainer;
  }

  /**
   * Accepts null, so a subclass implementing it has to handle a missing view model.
   */
  public abstract void setConsultation(
      @Nullable com.kotlin.consultation.ConsultationViewModel consultation);
}
