/*
 * Binds a search-filter list layout to an ObservableArrayList of TreatmentGroupItem, passing it to
 * bindGroups for the recyclerView. setItems registers the list as local field 0, so both a new
 * list and a change reported for the current one set bit 0x1 in mDirtyFlags and request a rebind.
 * invalidateAll sets 0x2 for the first pass, and executeBindings calls bindGroups when either bit
 * is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

public class SearchFilterListBindingImpl extends FrameListBinding  {

    /**
     * There are no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * listLayout has an id but no binding expression, and it takes slot 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listLayout, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchFilterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchFilterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single local observable field, the items list.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask, so the first pass calls bindGroups even while items is
                // still null.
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
        // Only id 84 is accepted, and it goes to setItems; any other id returns false.
        if (84 == variableId) {
            setItems((androidx.databinding.ObservableArrayList<com.kotlin.searchfilter.viewmodel.TreatmentGroupItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable androidx.databinding.ObservableArrayList<com.kotlin.searchfilter.viewmodel.TreatmentGroupItem> Items) {
        // Registration happens before the field is stored and ties the new list to local field 0,
        // so changes reported for it arrive in onItemsChanged.
        updateRegistration(0, Items);
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((androidx.databinding.ObservableArrayList<com.kotlin.searchfilter.viewmodel.TreatmentGroupItem>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(androidx.databinding.ObservableArrayList<com.kotlin.searchfilter.viewmodel.TreatmentGroupItem> Items, int fieldId) {
        // Only fieldId 0 sets 0x1; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.kotlin.searchfilter.viewmodel.TreatmentGroupItem> items = mItems;
        // A setItems call or a change on local field 0 sets 0x1, and 0x1 & 0x3 is nonzero, so
        // bindGroups runs with the current list, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding.SearchBindingAdaptersKtKt.bindGroups(this.recyclerView, items);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): null
    flag mapping end*/
}
