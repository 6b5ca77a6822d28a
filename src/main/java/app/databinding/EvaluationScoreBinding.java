/*
 * Abstract data-binding base for a score section: a recycler list, a bindable Float score and a
 * bindable review view model, both set through abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel;

public abstract class EvaluationScoreBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    /**
     * This is a boxed Float, so the score can be null as well as a number.
     */
    @Bindable
    protected Float score;

    @Bindable
    protected EvaluationReviewViewModel evaluationViewModel;

    protected EvaluationScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    public abstract void setScore(@Nullable Float score);

    public abstract void setEvaluationViewModel(
        @Nullable EvaluationReviewViewModel evaluationViewModel);

}
