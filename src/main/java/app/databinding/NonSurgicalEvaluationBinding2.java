/*
 * Abstract holder for one score question of the non-surgical evaluation. The constructor keeps the
 * title and three image/text answer pairs as public fields. Three bindable fields hold the
 * question's state item, the evaluation response and the view model. Subclasses implement the
 * setters, and the getters return whatever was last stored, or null before that.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.evaluation.EvaluationItem;
import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation;
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;

/**
 * A score question of the non-surgical evaluation: a title and three answers, each an image and a
 * text. Tapping an answer image picks that score.
 */
public abstract class NonSurgicalEvaluationBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView firstAnswerImage;

  @NonNull
  public final TextView firstAnswerText;

  @NonNull
  public final ImageView thirdAnswerImage;

  @NonNull
  public final TextView thirdAnswerText;

  @NonNull
  public final ImageView secondAnswerImage;

  @NonNull
  public final TextView secondAnswerText;

  @NonNull
  public final TextView titleText;

  /**
   * The per-question state item, read back through getEvaluationState.
   */
  @Bindable
  protected EvaluationItem mEvaluationState;

  /**
   * The evaluation response shared by the questions of one evaluation.
   */
  @Bindable
  protected NonSurgicalEvaluation mEvaluation;

  /**
   * The view model that receives the answer taps.
   */
  @Bindable
  protected EvaluateConsultationViewModel mEvaluationViewModel;

  /**
   * The answers arrive first, third, second, and each is stored under its own name, so the fields
   * are right even though the order isn't sequential.
   */
  protected NonSurgicalEvaluationBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstAnswerImage, TextView firstAnswerText,
      ImageView thirdAnswerImage, TextView thirdAnswerText, ImageView secondAnswerImage,
      TextView secondAnswerText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstAnswerImage = firstAnswerImage;
    this.firstAnswerText = firstAnswerText;
    this.thirdAnswerImage = thirdAnswerImage;
    this.thirdAnswerText = thirdAnswerText;
    this.secondAnswerImage = secondAnswerImage;
    this.secondAnswerText = secondAnswerText;
    this.titleText = titleText;
  }

  @Nullable
  public EvaluationItem getEvaluationState() {
    return mEvaluationState;
  }

  @Nullable
  public NonSurgicalEvaluation getEvaluation() {
    return mEvaluation;
  }

  @Nullable
  public EvaluateConsultationViewModel getEvaluationViewModel() {
    return mEvaluationViewModel;
  }

  /**
   * The three setters are abstract; each subclass decides which views update when a value changes.
   */
  public abstract void setEvaluationState(@Nullable EvaluationItem evaluationState);

  public abstract void setEvaluation(@Nullable NonSurgicalEvaluation evaluation);

  public abstract void setEvaluationViewModel(
      @Nullable EvaluateConsultationViewModel evaluationViewModel);
}
