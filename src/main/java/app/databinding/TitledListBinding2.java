/*
 * Pushes a list of strings into a recycler view through BindingAdapters.setContentList whenever
 * the list is set or the binding is fully refreshed. setItems marks bit 0x1 and invalidateAll sets
 * 0x2. executeBindings clears both under the lock and calls the adapter if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding2.BindingAdapters;

import com.valravo.sister.R;

import java.util.List;

public class TitledListBinding2 extends StringListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title view is found by id into slot 2; no value is bound to it here.
        sViewsWithIds.put(R.id.titleTxt, 2);
    }

    // views

    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // state

    private long mDirtyFlags = -1L;

    public TitledListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private TitledListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 1 is the tagged recycler view and slot 2 the id-only title, in the order the
        // superclass constructor expects.
        super(bindingComponent, root, 0

                , (androidx.recyclerview.widget.RecyclerView) bindings[1]

                , (android.widget.TextView) bindings[2]);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.recyclerView.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 0x2 alone is enough because the only mask tested, 0x3, includes it.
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

        // 51 is the id setItems passes to notifyPropertyChanged; any other id returns false and
        // changes nothing.
        if (51 == variableId) {

            setItems((List<String>) variable);

        }

        else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public void setItems(@Nullable List<String> Items) {

        this.mItems = Items;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(51);

        super.requestRebind();

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            default:

                return false;

        }

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            // Clearing under the lock means a setItems call made during this pass marks a bit for
            // the next pass.
            mDirtyFlags = 0;

        }

        java.util.List<java.lang.String> items = mItems;

        // Mask 0x3 covers both a new list and a full refresh. Example: setItems(list) leaves flags
        // at 0x1, so this pass hands list to setContentList; a null list is handed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setContentList(this.recyclerView, items);

        }

    }

}
