/*
 * Binds a single text view to a nullable EvaluationInfo value whose setter the concrete subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.model.evaluation.EvaluationInfo;

public abstract class EvaluationInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected EvaluationInfo evaluationInfo;

  protected EvaluationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The textView field holds the view passed in as descriptionView, so the argument name and the
    // field name differ.
    this.textView = descriptionView;
  }

  public abstract void setEvaluationInfo(@Nullable EvaluationInfo evaluationInfo);
}
