/*
 * Abstract binding for an evaluation review card. The constructor receives eighteen view
 * references by position and keeps all of them. Four bindable values (view model, evaluation,
 * translation and an expanded flag) sit beside the views. A subclass implements the three setters,
 * and getters read back the evaluation and the view model.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Evaluation review card: writer, level, rating, receipt tag, doctor, photos, comments, translation,
 * and the helpful and useless rows.
 */
public abstract class EvaluationBinding3 extends androidx.databinding.ViewDataBinding {
    /**
     * getViewModel reads this field; it is null until setViewModel stores a value.
     */
    @Bindable
    protected com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel viewModel;
    /**
     * getEvaluation reads this field, so it returns null before setEvaluation has run.
     */
    @Bindable
    protected com.kotlin.model.Evaluation evaluation;
    /**
     * This field has a setter but no getter in this class, so code outside the hierarchy cannot
     * read it back.
     */
    @Bindable
    protected com.kotlin.model.locale.Translate translate;
    /**
     * This is a boxed Boolean, so null is a separate state from false. Code that unboxes it must
     * check for null first.
     */
    @Bindable
    protected Boolean expanded;
    // views
    @NonNull
    public final com.valravo.sister.cell.component.badge.TorroDexStack badgeStack;
    @NonNull
    public final android.widget.LinearLayout tagLayout;
    /**
     * This RecyclerView is a separate field from photoListView below; each holds its own view.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView photoList;
    @NonNull
    public final android.widget.LinearLayout doctorLayout;
    @NonNull
    public final android.widget.TextView doctorMajorView;
    @NonNull
    public final android.widget.TextView doctorNameView;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView helpfulText;
    @NonNull
    public final android.widget.LinearLayout helpfulLayout;
    @NonNull
    public final android.widget.TextView levelText;
    @NonNull
    public final android.widget.TextView nicknameView;
    @NonNull
    public final com.kotlin.base.ui.widget.PhotoListView photoListView;
    @NonNull
    public final android.widget.TextView ratingText;
    @NonNull
    public final android.widget.TextView translatedText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView translateStatusText;
    @NonNull
    public final android.widget.LinearLayout uselessLayout;

    /**
     * The eighteen views follow the three ViewDataBinding arguments in a fixed order. Many of them
     * share the TextView or LinearLayout type, so a call that swaps doctorMajorView and
     * doctorNameView compiles but crosses those two fields.
     */
    protected EvaluationBinding3(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.valravo.sister.cell.component.badge.TorroDexStack badgeStack
        , android.widget.LinearLayout tagLayout
        , androidx.recyclerview.widget.RecyclerView photoList
        , android.widget.LinearLayout doctorLayout
        , android.widget.TextView doctorMajorView
        , android.widget.TextView doctorNameView
        , androidx.cardview.widget.CardView cardView
        , android.view.View divider
        , android.widget.TextView helpfulText
        , android.widget.LinearLayout helpfulLayout
        , android.widget.TextView levelText
        , android.widget.TextView nicknameView
        , com.kotlin.base.ui.widget.PhotoListView photoListView
        , android.widget.TextView ratingText
        , android.widget.TextView translatedText
        , android.widget.TextView subtitleText
        , android.widget.TextView translateStatusText
        , android.widget.LinearLayout uselessLayout
    ) {
        // _localFieldCount sets how many observable fields the superclass can track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeStack = badgeStack;
        this.tagLayout = tagLayout;
        this.photoList = photoList;
        this.doctorLayout = doctorLayout;
        this.doctorMajorView = doctorMajorView;
        this.doctorNameView = doctorNameView;
        this.cardView = cardView;
        this.divider = divider;
        this.helpfulText = helpfulText;
        this.helpfulLayout = helpfulLayout;
        this.levelText = levelText;
        this.nicknameView = nicknameView;
        this.photoListView = photoListView;
        this.ratingText = ratingText;
        this.translatedText = translatedText;
        this.subtitleText = subtitleText;
        this.translateStatusText = translateStatusText;
        this.uselessLayout = uselessLayout;
    }

    /**
     * These setters are abstract: each subclass decides how a stored value reaches the views.
     */
    public abstract void setEvaluation(@Nullable com.kotlin.model.Evaluation evaluation);
    public abstract void setTranslate(@Nullable com.kotlin.model.locale.Translate translate);
    public abstract void setViewModel(@Nullable com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel viewModel);
    /**
     * This returns the last evaluation passed to setEvaluation, or null if none was set.
     */
    @Nullable
    public com.kotlin.model.Evaluation getEvaluation() { return evaluation; }
    @Nullable
    public com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel getViewModel() { return viewModel; }
}
