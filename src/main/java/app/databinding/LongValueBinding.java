/*
 * Shows a single count. setItems stores the Long and sets bit 0x1, and executeBindings formats the
 * value through the total_count_format resource into countText. Unlike the abstract bases above,
 * this class declares its own view field and variable and extends ViewDataBinding directly. The
 * dirty mask is guarded by the object lock, as in the other concrete bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;

/**
 * The question summary row of a treatment product (layout qna_summary_view_holder): the question
 * count through the total_count_format string. Bit 0x1 is items, 0x2 full invalidation.
 */
public class LongValueBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set at the start, so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView countText;
    /**
     * This is boxed, so it is null until setItems or setVariable(160, ...) runs.
     */
    @Bindable
    protected Long mItems;

    public LongValueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root (0) and the count text (1).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LongValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the superclass. Both are read from the mapped slots here, with
        // the field count 0.
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 160 is the generated id of the items variable. A value that is not a Long fails this
        // cast with a ClassCastException.
        if (160 == variableId) {
            setItems((Long) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItems(@Nullable Long items) {
        this.mItems = items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 160 are notified before the rebind that formats the text is
        // requested.
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers the items bit and the invalidation bit. After the constructor the mask is
        // 0x2, and after setItems it is 0x1; either one reformats the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // The format string comes from the count view's own resources, and mItems is passed to
            // it unchanged even when it is null.
            TextViewBindingAdapter.setText(this.countText, countText.getResources().getString(R.string.total_count_format, mItems));
        }
    }
}
