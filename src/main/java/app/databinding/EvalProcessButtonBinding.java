/*
 * Declares an abstract binding for a single button bound to three values: an
 * EvaluationReviewViewModel, an EvaluationSortOption and an EvalProcess. A concrete subclass
 * implements the three setters, and each one takes a nullable value.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.evaluation.data.model.enumeration.EvalProcess;
import com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption;
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel;

public abstract class EvalProcessButtonBinding extends ViewDataBinding {
  /**
   * The button is public and final, so callers can reach it without a view lookup.
   */
  @NonNull
  public final Button button;

  @Bindable
  protected EvaluationReviewViewModel viewModel;

  /**
   * The sort option and the process are separate bindable fields, each with its own setter below.
   */
  @Bindable
  protected EvaluationSortOption evalType;

  @Bindable
  protected EvalProcess process;

  protected EvalProcessButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setViewModel(@Nullable EvaluationReviewViewModel viewModel);

  public abstract void setEvalType(@Nullable EvaluationSortOption evalType);

  public abstract void setProcess(@Nullable EvalProcess process);
}
