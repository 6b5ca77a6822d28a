/*
 * Abstract data-binding base for an evaluation drop-down: it exposes the CellDropDown and declares
 * three bindable variables, an EvaluationReviewViewModel, an EvaluationSortOption and an
 * EvalProcess, set through abstract setters with no getters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.cell.element.dropdown.CellDropDown;
import com.kotlin.evaluation.data.model.enumeration.EvalProcess;
import com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption;
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel;

public abstract class EvalDropDownBinding extends ViewDataBinding {
  @NonNull
  public final CellDropDown dropDown;

  @Bindable
  protected EvaluationReviewViewModel viewModel;

  @Bindable
  protected EvaluationSortOption mEvalType;

  @Bindable
  protected EvalProcess mProcess;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding and stores the
   * drop-down for callers.
   */
  protected EvalDropDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CellDropDown dropDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDown = dropDown;
  }

  public abstract void setProcess(@Nullable EvalProcess process);

  public abstract void setEvalType(@Nullable EvaluationSortOption evalType);

  public abstract void setViewModel(@Nullable EvaluationReviewViewModel viewModel);
}
