/*
 * Binds a before/after list into a RecyclerView. setItems stores the list and sets bit 0x1, and
 * the rebind it requests calls executeBindings, which hands the list to the shared adapter when
 * either the items changed or the whole binding was invalidated. The dirty mask is read and
 * written only under the object lock, so setters and the rebind can run on different threads. The
 * list view and the items field are inherited from ItemListBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding2.BindingAdapters;
import java.util.List;
import model.BeforeAfter;

/**
 * The before/after section of the Japanese event detail (layout japan_event_before_after_info_view):
 * the items go to the list through BindingAdapters.setBeforeAfterList. Bit 0x1 is items, 0x2 full
 * invalidation.
 */
public class JapanEventBeforeAfterInfoViewBinding extends ItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public JapanEventBeforeAfterInfoViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root (0) and the list (1).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private JapanEventBeforeAfterInfoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the RecyclerView from slot 1 and null for its TextView argument, so
        // no title view is bound here.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags the layout put on these views are cleared once mapBindings has read them;
        // setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the list is handed to the adapter even if setItems is never
        // called; it then receives null.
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
        // 155 is the generated id of the items variable; any other id leaves variableSet false and
        // nothing is stored.
        if (155 == variableId) {
            setItems((List<BeforeAfter>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(@Nullable List<BeforeAfter> Items) {
        this.items = Items;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so the change cannot be lost between the read and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count passed up is 0), so this never asks
        // for a rebind.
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
        // 0x3 covers both the items bit and the invalidation bit. After the constructor the mask
        // is 0x2, and after setItems it is 0x1; either one passes this check.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setBeforeAfterList(this.list, this.items);
        }
    }
}
