/*
 * Binds a list screen with a RecyclerView and a toolbar, and takes an
 * EvaluateConsultationViewModel as its one bindable value.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;
import com.kotlin.view.Toolbar;

public abstract class EvaluationListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected EvaluateConsultationViewModel evaluationViewModel;

  /**
   * Arguments follow the layout order, starting with a FrameLayout container ahead of the list and
   * the toolbar.
   */
  protected EvaluationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete subclass, and it accepts null.
   */
  public abstract void setEvaluationViewModel(@Nullable EvaluateConsultationViewModel evaluationViewModel);
}
