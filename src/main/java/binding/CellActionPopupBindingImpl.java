/*
 * Binds a layout that has no variables. The constructor maps one view, clears its tag and marks
 * the binding dirty. executeBindings only resets the dirty flag, since there is nothing to bind.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the design-system action popup (cell_action_popup): the root alone, with no bound
 * variables.
 */
public class CellActionPopupBindingImpl extends ViewDataBinding {

    /**
     * Starts at -1, all bits set, so the binding counts as pending until executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;

    public CellActionPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Asks for one slot; index 0 is the root view, whose layout tag is then cleared.
        Object[] bindings = mapBindings(bindingComponent, view, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since the layout declares no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit is enough because there is no variable to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
