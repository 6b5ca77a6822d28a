/*
 * Abstract binding for a comment row. It keeps four view references (name, date, rounded profile
 * image and review text) and one bindable Comment that a subclass receives through setComment.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class CommentBinding2 extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected com.kotlin.model.Comment mComment;
    // views
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView profileImage;
    @NonNull
    public final android.widget.TextView review;

    /**
     * Views are matched by position. nameText, dateText and review share the TextView type, so
     * swapping two of them still compiles but binds the wrong view.
     */
    protected CommentBinding2(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView nameText
        , android.widget.TextView dateText
        , com.makeramen.roundedimageview.RoundedImageView profileImage
        , android.widget.TextView review
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.dateText = dateText;
        this.profileImage = profileImage;
        this.review = review;
    }

    /**
     * mComment is null until this runs, and passing null again is allowed by the annotation.
     */
    public abstract void setComment(@Nullable com.kotlin.model.Comment comment);
}
