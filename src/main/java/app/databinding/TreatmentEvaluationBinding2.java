/*
 * Abstract base with no view fields that carries two nullable bindable values, an
 * EvaluateConsultationViewModel and a Treatment; a subclass implements both setters and the
 * binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;
import com.kotlin.model.treatment.Treatment;

public abstract class TreatmentEvaluationBinding2 extends ViewDataBinding {
  @Bindable
  protected EvaluateConsultationViewModel evaluationViewModel;

  @Bindable
  protected Treatment treatment;

  /**
   * Only the ViewDataBinding arguments are passed up, since this class keeps no view references.
   */
  protected TreatmentEvaluationBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTreatment(@Nullable Treatment treatment);

  public abstract void setEvaluationViewModel(@Nullable EvaluateConsultationViewModel evaluationViewModel);
}
