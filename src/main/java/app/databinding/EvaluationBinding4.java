/*
 * Abstract binding whose only member beyond the ViewDataBinding constructor is a bindable
 * EvaluationReviewViewModel, which a subclass assigns through setEvaluationViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel;

public abstract class EvaluationBinding4 extends ViewDataBinding {
  protected EvaluationBinding4(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected EvaluationReviewViewModel mEvaluationViewModel;

  public abstract void setEvaluationViewModel(
      @Nullable EvaluationReviewViewModel evaluationViewModel);
}
