/*
 * Abstract data-binding base for an evaluation detail screen. The constructor receives the
 * layout's views, from the header, badge stack and review list to the action bar, and stores each
 * one in a public final field. The evaluation, its translation and an expanded flag are bindable
 * properties; the first two are set through abstract setters that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.cell.component.badge.TorroDexStack;
import com.kotlin.base.ui.widget.PhotoListView;
import com.kotlin.model.Evaluation;
import com.kotlin.model.locale.Translate;

public abstract class EvaluationDetailBinding extends ViewDataBinding {
    @NonNull
    public final TorroDexStack badgeStack;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final RecyclerView reviewList;
    @NonNull
    public final LinearLayout actions;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView content;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView date;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final TextView writer;
    @NonNull
    public final TextView rating;
    @NonNull
    public final PhotoListView photos;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView replyCount;
    @NonNull
    public final TextView reportText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final LinearLayout actionBar;

    @Bindable
    protected Evaluation evaluation;

    /**
     * Its setter takes null, so a detail with no translation is a valid state.
     */
    @Bindable
    protected Translate translation;

    /**
     * This is a boxed Boolean, so it starts as null rather than false.
     */
    @Bindable
    protected Boolean expanded;

    protected EvaluationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TorroDexStack badgeStack, LinearLayout header, RecyclerView reviewList,
        LinearLayout actions, TextView title, TextView content, CardView card, TextView date,
        LinearLayout footer, TextView writer, TextView rating, PhotoListView photos,
        TextView likeCount, TextView replyCount, TextView reportText, TextView shareText,
        TextView moreText, LinearLayout actionBar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view argument is kept as given; the fields are final, so they cannot be replaced
        // after construction.
        this.badgeStack = badgeStack;
        this.header = header;
        this.reviewList = reviewList;
        this.actions = actions;
        this.title = title;
        this.content = content;
        this.card = card;
        this.date = date;
        this.footer = footer;
        this.writer = writer;
        this.rating = rating;
        this.photos = photos;
        this.likeCount = likeCount;
        this.replyCount = replyCount;
        this.reportText = reportText;
        this.shareText = shareText;
        this.moreText = moreText;
        this.actionBar = actionBar;
    }

    /**
     * Accepts null, so the layout must handle having no evaluation to show.
     */
    public abstract void setEvaluation(@Nullable Evaluation evaluation);

    public abstract void setTranslation(@Nullable Translate translation);

}
