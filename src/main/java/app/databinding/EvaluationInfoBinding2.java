/*
 * Holds the views of the overall-evaluation layout and the two bindable values, a text and an
 * EvaluationInfo, that a concrete subclass binds into them. The subclass constructor passes
 * fifteen views, and nine of them are assigned to fields. The setters are abstract, so the
 * subclass decides how each value reaches the views. The getters return the last value stored, or
 * null before any setter has run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.model.evaluation.EvaluationInfo;

/**
 * Overall evaluation: the rating, the total count, and a count and progress bar for each of
 * satisfied, normal and dissatisfied. The labels, the rating image and the divider are not kept.
 */
public abstract class EvaluationInfoBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView dissatisfactionCountTxt;
    @NonNull
    public final ProgressBar dissatisfactionProgress;
    @NonNull
    public final TextView evaluationTxt;
    @NonNull
    public final TextView normalCountTxt;
    @NonNull
    public final ProgressBar normalProgress;
    @NonNull
    public final TextView ratingTxt;
    @NonNull
    public final TextView satisfactionCountTxt;
    @NonNull
    public final ProgressBar satisfactionProgress;
    @NonNull
    public final TextView totalCountTxt;

    /**
     * Stays null until a setter assigns it; getEvaluationText returns it unchanged, with no
     * default text.
     */
    @Bindable
    protected String mEvaluationText;
    @Bindable
    protected EvaluationInfo mEvaluationInfo;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * may register.
     */
    protected EvaluationInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dissatisfactionCountTxt, ProgressBar dissatisfactionProgress,
        TextView dissatisfactionTxt, TextView evaluationTxt, TextView normalCountTxt,
        ProgressBar normalProgress, TextView normalTxt, ImageView ratingImage, TextView ratingTxt,
        TextView satisfactionCountTxt, ProgressBar satisfactionProgress, TextView satisfactionTxt,
        TextView totalRatingTxt, TextView totalCountTxt, View verticalDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dissatisfactionCountTxt = dissatisfactionCountTxt;
        this.dissatisfactionProgress = dissatisfactionProgress;
        this.evaluationTxt = evaluationTxt;
        this.normalCountTxt = normalCountTxt;
        this.normalProgress = normalProgress;
        this.ratingTxt = ratingTxt;
        this.satisfactionCountTxt = satisfactionCountTxt;
        this.satisfactionProgress = satisfactionProgress;
        this.totalCountTxt = totalCountTxt;
    }

    /**
     * Declared here so code holding this base type can set the text without knowing the concrete
     * binding class.
     */
    public abstract void setEvaluationText(@Nullable String evaluationText);

    public abstract void setEvaluationInfo(@Nullable EvaluationInfo evaluationInfo);

    @Nullable
    public String getEvaluationText() {
        return mEvaluationText;
    }

    @Nullable
    public EvaluationInfo getEvaluationInfo() {
        return mEvaluationInfo;
    }
}
