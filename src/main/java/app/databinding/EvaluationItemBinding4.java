/*
 * Declares a binding that exposes eight views: a container LinearLayout, date, nickname, translate
 * and more TextViews, a PhotoListView, a profile ImageView and a MaxLineTextView for content. It
 * takes three bindable inputs, an EventViewModel, an Evaluation and a Translate. Each input is set
 * through an abstract setter that accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.base.ui.widget.PhotoListView;
import com.kotlin.event.normal.viewmodel.EventViewModel;
import com.kotlin.model.Evaluation;
import com.kotlin.model.locale.Translate;
import com.kotlin.view.MaxLineTextView;

public abstract class EvaluationItemBinding4 extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final com.kotlin.base.ui.widget.PhotoListView photoList;
    @NonNull
    public final android.widget.ImageView profileImage;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final com.kotlin.view.MaxLineTextView contentText;
    @NonNull
    public final android.widget.TextView translateButton;
    @NonNull
    public final android.widget.TextView moreText;

    // variables
    @Bindable
    protected EventViewModel mViewModel;
    @Bindable
    protected Evaluation mEvaluation;
    @Bindable
    protected Translate mTranslate;

    /**
     * dateText, nicknameText, translateButton and moreText are all TextViews, so a subclass that
     * passes them out of the declared order compiles but wires the wrong view to a field.
     */
    protected EvaluationItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView dateText, PhotoListView photoList, ImageView profileImage
        , TextView nicknameText, MaxLineTextView contentText, TextView translateButton
        , ConstraintLayout actionLayout, TextView moreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.dateText = dateText;
        this.photoList = photoList;
        this.profileImage = profileImage;
        this.nicknameText = nicknameText;
        this.contentText = contentText;
        this.translateButton = translateButton;
        this.moreText = moreText;
    }

    /**
     * How a null view model, evaluation or translate shows in the views is decided by the
     * implementing subclass.
     */
    public abstract void setViewModel(@Nullable EventViewModel viewModel);

    public abstract void setEvaluation(@Nullable Evaluation evaluation);

    public abstract void setTranslate(@Nullable Translate translate);
}
