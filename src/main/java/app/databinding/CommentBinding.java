/*
 * Shows one comment in three text views: its contents, its writer's name, and its creation time
 * formatted by DateFormats.formatYearMonthDate. setComment stores the comment, sets bit 0x1 in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits, and when 0x1 or
 * the full-invalidation bit 0x2 is set it rewrites all three views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kotlin.model.Comment;
import com.kotlin.util.DateFormats;

public class CommentBinding extends CommentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView dateView;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: the root at 0, the two text views handed to the superclass at
        // 1 and 2, and the date view at 3. No ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.body.setTag(null);
        this.author.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone makes the 0x3 mask match, so a full pass rewrites every text view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 36 is the id setComment also passes to notifyPropertyChanged. Other ids return false.
        if (36 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable Comment Comment) {
        this.comment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setComment call during the pass sets
        // new bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field bindings
        String commentWriterName = null;
        String commentFormatYearMonthDateCommentCreateTime = null;
        String commentContents = null;
        long commentCreateTime = 0;
        Comment comment = this.comment;

        if ((dirtyFlags & 0x3L) != 0) {

                // The fields are read directly from the comment. With a null comment the texts
                // stay null and createTime stays 0.
                if (comment != null) {
                    // read comment.createTime
                    commentCreateTime = comment.createTime;
                    // read comment.writerName
                    commentWriterName = comment.writerName;
                    // read comment.contents
                    commentContents = comment.contents;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The date is formatted even when the comment is null, so in that case the date view
            // shows the result for a time of 0 rather than being cleared.
            commentFormatYearMonthDateCommentCreateTime = DateFormats.formatYearMonthDate(commentCreateTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.body, commentContents);
            TextViewBindingAdapter.setText(this.author, commentWriterName);
            TextViewBindingAdapter.setText(this.dateView, commentFormatYearMonthDateCommentCreateTime);
        }
    }
}
