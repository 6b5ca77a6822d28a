/*
 * Fills a comment row from one Comment model: the content text, the writer's nickname and profile
 * image, and a time text that DateFormats.formatTime builds from createTime. setComment stores the
 * model, ORs dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * later takes and clears the bits and, if either is set, reads the model and pushes all four
 * values into the views. Nothing inside the Comment is observed, so a change to an already-set
 * comment shows only after setComment or invalidateAll is called again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kotlin.util.DateFormats;

public class CommentItemBinding2 extends app.databinding.CommentBinding2 {

    /**
     * There are no included layouts and no views found only by id, so mapBindings finds every one
     * of the 5 views by its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CommentItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 views: index 0 is the root, 1 the profile image, 2 the content, 3 the nickname and 4
        // the time, as the layout tags them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the four content views up to the parent class, clears the tags mapBindings read,
     * registers this binding on the root, and ends with invalidateAll so the first pass binds
     * everything.
     */
    private CommentItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.review.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the bits rather than ORing them; 0x2 is the full-rebind
                // bit, and executeBindings's 0x3 mask treats it like a comment change, so every
                // view is refreshed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the comment variable's id; any other id changes nothing and returns false. A
        // non-null value that is not a Comment throws ClassCastException at the cast.
        if (36 == variableId) {
            setComment((com.kotlin.model.Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.kotlin.model.Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The notification uses the same id 36 as setVariable, and the rebind is only requested
        // here, so several setter calls in a row can end in a single executeBindings pass.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.kotlin.model.Comment comment = this.mComment;
        java.lang.String commentTransContentsOrOriginal = null;
        java.lang.String commentWriterProfile = null;
        java.lang.String comentTimeAgoTextCommentCreateTime = null;
        java.lang.String commentWriterNickName = null;
        long commentCreateTime = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null comment leaves the three strings null, so both texts and the image are
                // set with null; createTime stays 0, and that 0 is still passed to formatTime for
                // the date text.
                if (comment != null) {
                    // read comment.getTransContentsOrOriginal()
                    commentTransContentsOrOriginal = comment.getTransContentsOrOriginal();
                    // read comment.getWriterNickName()
                    commentWriterNickName = comment.getWriterNickName();
                    // read comment.getWriterProfile()
                    commentWriterProfile = comment.getWriterProfile();
                    // read comment.createTime
                    commentCreateTime = comment.createTime;
                }


                    // read DateFormats.formatTime(comment.createTime)
                    comentTimeAgoTextCommentCreateTime = DateFormats.INSTANCE.formatTime(commentCreateTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.review, commentTransContentsOrOriginal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, comentTimeAgoTextCommentCreateTime);
            com.kotlin.base.binding.ImageViewBindings.loadImage(this.profileImage, commentWriterProfile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, commentWriterNickName);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
