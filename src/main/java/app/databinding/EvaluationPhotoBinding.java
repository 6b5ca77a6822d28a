/*
 * Base for the binding of the photo question. It keeps the photo-set view and three bindable
 * values: the item, the evaluation and the view model. A concrete subclass implements the abstract
 * setters for those values. Each getter returns the last value set, or null before any setter has
 * run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.evaluation.EvaluationItem;
import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation;
import com.kotlin.evaluation.ui.widget.PhotoSetNormal;
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;

/**
 * The photo question of the non-surgical evaluation: a photo set the user adds to, opens and
 * removes photos from.
 */
public abstract class EvaluationPhotoBinding extends ViewDataBinding {
  @NonNull
  public final PhotoSetNormal photoSetView;

  @Bindable
  protected EvaluationItem photoSet;

  @Bindable
  protected NonSurgicalEvaluation evaluation;

  @Bindable
  protected EvaluateConsultationViewModel viewModel;

  /**
   * Only the photo-set view is passed in, so it is the one view of this layout reachable through
   * this type.
   */
  protected EvaluationPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoSetNormal photoSetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoSetView = photoSetView;
  }

  @Nullable
  public EvaluationItem getPhotoSet() {
    return photoSet;
  }

  @Nullable
  public NonSurgicalEvaluation getEvaluation() {
    return evaluation;
  }

  @Nullable
  public EvaluateConsultationViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setPhotoSet(@Nullable EvaluationItem photoSet);

  public abstract void setEvaluation(@Nullable NonSurgicalEvaluation evaluation);

  public abstract void setViewModel(@Nullable EvaluateConsultationViewModel viewModel);
}
