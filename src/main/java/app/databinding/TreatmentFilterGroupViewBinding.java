/*
 * Shows a treatment group item as a label, plus an icon whose selected state follows the item's
 * all-selected value. setViewModel stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags, then writes the label and the icon state together in
 * one step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

/**
 * Binding of treatment_filter_group_view: the group label, and the icon selected while all of the group is selected.
 */
public class TreatmentFilterGroupViewBinding extends SearchFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.labelView, 2);
    }
    // dirty flags: 0x1 viewModel, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public TreatmentFilterGroupViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0, the icon in 1 and the label in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TreatmentFilterGroupViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout in slot 0 is also handed to the superclass as a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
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
        // Every id is rejected; use setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.searchfilter.viewmodel.TreatmentGroupItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change reaches this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, mViewModel != null ? mViewModel.getLabel() : null);
            // The all-selected value is read once per pass and is not observed. If it changes
            // later, the icon updates only when setViewModel or invalidateAll triggers another
            // pass. Only Boolean.TRUE selects the icon; a null item, or a value that is null or
            // false, unselects it.
            this.iconView.setSelected(mViewModel != null && Boolean.TRUE.equals(mViewModel.getAllSelected().getValue()));
        }
    }
}
