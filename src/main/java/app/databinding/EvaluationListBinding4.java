/*
 * Declares the views and bindable variables of an evaluation list layout. Four views are fixed at
 * construction, and three nullable variables (a header model, an evaluation list and a view model)
 * are set through the abstract setters, which concrete subclasses implement and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.evaluation.EvaluationItemGroup;
import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation;
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;

import java.util.ArrayList;

public abstract class EvaluationListBinding4 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected EvaluationItemGroup mHeaderModel;

  @Bindable
  protected ArrayList<NonSurgicalEvaluation> mEvaluations;

  @Bindable
  protected EvaluateConsultationViewModel mViewModel;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then keeps the
   * four view references, which stay fixed for the binding's life.
   */
  protected EvaluationListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, RecyclerView itemList, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.footerText = footerText;
  }

  /**
   * All three setters accept null, so an implementation has to bind an absent header, list or view
   * model.
   */
  public abstract void setHeaderModel(@Nullable EvaluationItemGroup headerModel);

  public abstract void setEvaluations(@Nullable ArrayList<NonSurgicalEvaluation> evaluations);

  public abstract void setViewModel(@Nullable EvaluateConsultationViewModel viewModel);
}
