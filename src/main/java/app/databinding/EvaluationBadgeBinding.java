/*
 * Binds an EvaluateConsultationViewModel, held in mEvaluation, to a layout with a
 * ConsultationBadgeView, a RoundedImageView, a container and a title text. All four views are kept
 * as public fields, so code can reach them without looking them up. The view model can only be
 * supplied through setEvaluation.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;
import com.kotlin.view.ConsultationBadgeView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class EvaluationBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ConsultationBadgeView badgeView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected EvaluateConsultationViewModel mEvaluation;

  /**
   * Views are taken by position and stored one-to-one under the same names.
   */
  protected EvaluationBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConsultationBadgeView badgeView, RoundedImageView avatarImage, ConstraintLayout container,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.avatarImage = avatarImage;
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setEvaluation(@Nullable EvaluateConsultationViewModel evaluation);
}
