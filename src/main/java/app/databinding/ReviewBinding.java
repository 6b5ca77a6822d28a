/*
 * Declares an abstract data-binding class that keeps final references to a layout's views and
 * three bindable variables: an Evaluation, a JapanEventViewModel and a Translate. The views are
 * four TextViews, a MaxLineTextView, an ImageView, a PhotoListView and a divider. A concrete
 * subclass implements the setters and moves those values into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.base.ui.widget.PhotoListView;
import com.kotlin.event.japan.viewmodel.JapanEventViewModel;
import com.kotlin.model.Evaluation;
import com.kotlin.model.locale.Translate;
import com.kotlin.view.MaxLineTextView;

public abstract class ReviewBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final PhotoListView photoList;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final MaxLineTextView contentText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView ratingText;

    /**
     * Protected so the implementing subclass can read them during binding; each may be null, since
     * the setters accept null.
     */
    @Bindable
    protected Evaluation mEvaluation;
    @Bindable
    protected JapanEventViewModel mViewModel;
    @Bindable
    protected Translate mTranslate;

    /**
     * Arguments are positional and four of them are TextViews, so reordering them would still
     * compile but give each field the wrong view.
     */
    protected ReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View bottomDivider, TextView titleText, PhotoListView photoList, ImageView coverImage
            , TextView dateText, MaxLineTextView contentText, TextView nameText
            , LinearLayout profileLayout, TextView ratingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.photoList = photoList;
        this.coverImage = coverImage;
        this.dateText = dateText;
        this.contentText = contentText;
        this.nameText = nameText;
        this.ratingText = ratingText;
    }

    public abstract void setEvaluation(@Nullable Evaluation evaluation);

    public abstract void setViewModel(@Nullable JapanEventViewModel viewModel);

    public abstract void setTranslate(@Nullable Translate translate);
}
