package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Evaluation review card with header, body and footer containers, photos, and an action row with
 * reply, helpful, report and more texts.
 */
public abstract class EvaluationBinding3 extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel mViewModel;
    @Bindable
    protected com.kotlin.model.Evaluation mEvaluation;
    @Bindable
    protected com.kotlin.model.locale.Translate mTranslate;
    /**
     * Boxed Boolean with no setter in this class. Only subclasses or code in this package change
     * it, and null is possible.
     */
    @Bindable
    protected Boolean mExpanded;
    // views
    @NonNull
    public final com.valravo.sister.cell.component.badge.TorroDexStack badgeStack;
    @NonNull
    public final android.widget.LinearLayout headerContainer;
    /**
     * photoList and photoListView are separate views, and both are exposed.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView photoList;
    @NonNull
    public final android.widget.LinearLayout bodyContainer;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView reviewTitle;
    @NonNull
    public final android.widget.LinearLayout helpfulLayout;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView ratingText;
    @NonNull
    public final com.kotlin.base.ui.widget.PhotoListView photoListView;
    @NonNull
    public final android.widget.TextView replyText;
    @NonNull
    public final android.widget.TextView helpfulText;
    @NonNull
    public final android.widget.TextView reportText;
    @NonNull
    public final android.widget.TextView moreText;
    @NonNull
    public final android.widget.LinearLayout uselessLayout;

    /**
     * Eighteen views arrive by position. Nine are TextViews and four are LinearLayouts, so a
     * reordered call compiles yet routes views into the wrong fields.
     */
    protected EvaluationBinding3(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.valravo.sister.cell.component.badge.TorroDexStack badgeStack
        , android.widget.LinearLayout headerContainer
        , androidx.recyclerview.widget.RecyclerView photoList
        , android.widget.LinearLayout bodyContainer
        , android.widget.TextView nameText
        , android.widget.TextView dateText
        , androidx.cardview.widget.CardView cardView
        , android.view.View divider
        , android.widget.TextView reviewTitle
        , android.widget.LinearLayout helpfulLayout
        , android.widget.TextView contentText
        , android.widget.TextView ratingText
        , com.kotlin.base.ui.widget.PhotoListView photoListView
        , android.widget.TextView replyText
        , android.widget.TextView helpfulText
        , android.widget.TextView reportText
        , android.widget.TextView moreText
        , android.widget.LinearLayout uselessLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeStack = badgeStack;
        this.headerContainer = headerContainer;
        this.photoList = photoList;
        this.bodyContainer = bodyContainer;
        this.nameText = nameText;
        this.dateText = dateText;
        this.cardView = cardView;
        this.divider = divider;
        this.reviewTitle = reviewTitle;
        this.helpfulLayout = helpfulLayout;
        this.contentText = contentText;
        this.ratingText = ratingText;
        this.photoListView = photoListView;
        this.replyText = replyText;
        this.helpfulText = helpfulText;
        this.reportText = reportText;
        this.moreText = moreText;
        this.uselessLayout = uselessLayout;
    }

    /**
     * Null is accepted by each setter. No setter for expanded is declared in this class.
     */
    public abstract void setEvaluation(@Nullable com.kotlin.model.Evaluation evaluation);
    public abstract void setTranslate(@Nullable com.kotlin.model.locale.Translate translate);
    public abstract void setViewModel(@Nullable com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel viewModel);
    /**
     * Returns whatever is stored in the field, which may be null.
     */
    @Nullable
    public com.kotlin.model.Evaluation getEvaluation() { return mEvaluation; }
    @Nullable
    public com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel getViewModel() { return mViewModel; }
}
