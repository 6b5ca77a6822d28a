/*
 * Declares an abstract binding that holds a LinearLayout container and a PhotoSetNormal widget. It
 * is bound to an EvaluateConsultationViewModel, an EvaluationItem handler and a
 * NonSurgicalEvaluation. A subclass implements the three nullable setters that write these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.evaluation.EvaluationItem;
import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation;
import com.kotlin.evaluation.ui.widget.PhotoSetNormal;
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;

public abstract class EvaluationPhotoBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PhotoSetNormal photoSet;

  @Bindable
  protected EvaluateConsultationViewModel viewModel;

  /**
   * The handler field is typed EvaluationItem, and setHandler takes that same type.
   */
  @Bindable
  protected EvaluationItem handler;

  @Bindable
  protected NonSurgicalEvaluation evaluation;

  protected EvaluationPhotoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, PhotoSetNormal photoSet) {
    // Only the component, root and local field count go to the base class; the two views are
    // stored afterward.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.photoSet = photoSet;
  }

  public abstract void setViewModel(@Nullable EvaluateConsultationViewModel viewModel);

  public abstract void setHandler(@Nullable EvaluationItem handler);

  public abstract void setEvaluation(@Nullable NonSurgicalEvaluation evaluation);
}
