/*
 * Declares the abstract data-binding base for a non-surgical evaluation layout, with three
 * @Bindable variables: an EvaluationItem handler, the NonSurgicalEvaluation shown and an
 * EvaluateConsultationViewModel. Getters return the fields as stored, null until assigned. The
 * setters are abstract, so assigning the fields and updating views is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.evaluation.EvaluationItem;
import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation;
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;

public abstract class NonSurgicalEvaluationBinding4 extends ViewDataBinding {

    @Bindable
    protected EvaluationItem handler;
    @Bindable
    protected NonSurgicalEvaluation evaluation;
    @Bindable
    protected EvaluateConsultationViewModel viewModel;

    /**
     * Passes the local field count straight to ViewDataBinding; no views are stored at this level.
     */
    protected NonSurgicalEvaluationBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public EvaluationItem getHandler() {
        return handler;
    }

    @Nullable
    public NonSurgicalEvaluation getEvaluation() {
        return evaluation;
    }

    @Nullable
    public EvaluateConsultationViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setHandler(@Nullable EvaluationItem Handler);

    public abstract void setEvaluation(@Nullable NonSurgicalEvaluation Evaluation);

    public abstract void setViewModel(@Nullable EvaluateConsultationViewModel ViewModel);

}
