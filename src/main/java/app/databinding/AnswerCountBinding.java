/*
 * Shows one nullable Long item id as formatted text in a single TextView. setItemId stores the id,
 * sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings
 * takes the flag word and clears it under the lock, then formats and applies the text when either
 * bit is set. mDirtyFlags is the state shared between the setters and the binding pass, and each
 * access to it is guarded by synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

public class AnswerCountBinding extends ItemIdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final android.widget.TextView answerCount;

    public AnswerCountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots are mapped, 0 for the root and 1 for the text view; with includes and
        // sparseViewIds both null, both views are found by their tags rather than by resource id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sparseViewIds));
    }
    private AnswerCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag, used by mapBindings to locate it, is cleared once the view is captured.
        this.root.setTag(null);
        this.answerCount = (android.widget.TextView) bindings[1];
        this.answerCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask tested in executeBindings, so a full
                // invalidate reformats the text even before any id has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, and any other id returns false; a value that is not a
        // Long fails the cast with ClassCastException.
        if (6 == variableId) {
            setItemId((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemId(@Nullable java.lang.Long ItemId) {
        this.itemId = ItemId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long itemId = this.itemId;
        java.lang.String answerCountAndroidStringAnswerCountFormatItemIdItemId = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // itemId may still be null here; it is passed as is as the format argument of the
                // string resource.
                answerCountAndroidStringAnswerCountFormatItemIdItemId = answerCount.getResources().getString(R.string.answer_count_format, itemId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerCount, answerCountAndroidStringAnswerCountFormatItemIdItemId);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
