/*
 * Binds a flexbox row of three CellDropDown and three CellToggleButton views and holds no data.
 * executeBindings only marks all six as selected through ViewBindings2.setSelected. The one dirty
 * bit, 0x1, is set by invalidateAll at the end of the constructor, so the selection is applied on
 * the first pass and again only after a later invalidateAll. Nothing in this class observes a
 * field or stores a variable, so no other path here schedules a pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FilterGroupBinding extends app.databinding.BaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout flexboxLayout;
    @NonNull
    private final com.valravo.sister.cell.element.dropdown.CellDropDown dropDownFirst;
    @NonNull
    private final com.valravo.sister.cell.element.dropdown.CellDropDown dropDownSecond;
    @NonNull
    private final com.valravo.sister.cell.element.dropdown.CellDropDown dropDownThird;
    @NonNull
    private final com.valravo.sister.cell.element.togglebutton.CellToggleButton toggleFirst;
    @NonNull
    private final com.valravo.sister.cell.element.togglebutton.CellToggleButton toggleSecond;
    @NonNull
    private final com.valravo.sister.cell.element.togglebutton.CellToggleButton toggleThird;

    public FilterGroupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped by their binding tags: index 0 is the flexbox root, 1 to 3 the
        // drop-downs and 4 to 6 the toggles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FilterGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed-field slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            );
        this.flexboxLayout = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        // Each tag that mapBindings read is cleared once its view is stored, leaving the tags of
        // all seven views free.
        this.flexboxLayout.setTag(null);
        this.dropDownFirst = (com.valravo.sister.cell.element.dropdown.CellDropDown) bindings[1];
        this.dropDownFirst.setTag(null);
        this.dropDownSecond = (com.valravo.sister.cell.element.dropdown.CellDropDown) bindings[2];
        this.dropDownSecond.setTag(null);
        this.dropDownThird = (com.valravo.sister.cell.element.dropdown.CellDropDown) bindings[3];
        this.dropDownThird.setTag(null);
        this.toggleFirst = (com.valravo.sister.cell.element.togglebutton.CellToggleButton) bindings[4];
        this.toggleFirst.setTag(null);
        this.toggleSecond = (com.valravo.sister.cell.element.togglebutton.CellToggleButton) bindings[5];
        this.toggleSecond.setTag(null);
        this.toggleThird = (com.valravo.sister.cell.element.togglebutton.CellToggleButton) bindings[6];
        this.toggleThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and executeBindings acts only when it is
                // set.
                dirtyFlags = 0x1L;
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
                // Holds no variables, yet answers true for every id and stores nothing.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reached on the first pass after construction and after each invalidateAll; the six views
        // are set selected each time and never deselected here.
        if ((dirtyFlags & 0x1L) != 0) {

                    com.kotlin.base.binding.ViewBindings2.setSelected(this.dropDownFirst, true);
                    com.kotlin.base.binding.ViewBindings2.setSelected(this.dropDownSecond, true);
                    com.kotlin.base.binding.ViewBindings2.setSelected(this.dropDownThird, true);
                    com.kotlin.base.binding.ViewBindings2.setSelected(this.toggleFirst, true);
                    com.kotlin.base.binding.ViewBindings2.setSelected(this.toggleSecond, true);
                    com.kotlin.base.binding.ViewBindings2.setSelected(this.toggleThird, true);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
