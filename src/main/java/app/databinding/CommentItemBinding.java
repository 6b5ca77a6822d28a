/*
 * Abstract data-binding base for one comment row, exposing its author and body text views and a
 * bindable Comment set through setComment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.model.Comment;

public abstract class CommentItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView author;
    @NonNull
    public final TextView body;

    @Bindable
    protected Comment comment;

    protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView author, TextView body) {
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.body = body;
    }

    /**
     * Accepts null, so the layout must handle a row with no comment.
     */
    public abstract void setComment(@Nullable Comment comment);

}
