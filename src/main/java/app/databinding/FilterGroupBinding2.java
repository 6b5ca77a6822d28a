/*
 * Binds a filter-group layout. Each setter stores its value, sets one bit in mDirtyFlags under a
 * lock and requests a rebind; executeBindings later takes those bits and pushes the filter-group
 * list and both listeners into the RecyclerView through TreatmentGroupBindings.setTreatmentGroups.
 * The filter-group LiveData is observed as local field 0, so each new list value sets bit 0x1
 * through onFieldChange and triggers another pass. The button stack gets a single-click callback,
 * created once in the constructor, that arrives in onIndexChanged and runs whatever click listener
 * is set at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FilterGroupBinding2 extends SearchTreatmentFilterBinding2 implements app.binding2.IndexBinder.IndexHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids that carry no binding expression to slots in the array that mapBindings
        // fills. Slots 0, 1 and 2 (root, list, button stack) are absent here because the
        // constructor reads them directly and clears their tags.
        sViewsWithIds.put(com.valravo.sister.R.id.handleLayout, 3);
        sViewsWithIds.put(com.valravo.sister.R.id.handle, 4);
        sViewsWithIds.put(com.valravo.sister.R.id.titleTxt, 5);
        sViewsWithIds.put(com.valravo.sister.R.id.divider, 6);
        sViewsWithIds.put(com.valravo.sister.R.id.listLayout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final app.ui.item.ButtonItem buttonCallback;

    public FilterGroupBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FilterGroupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the filter-group LiveData at local field
        // 0.
        super(bindingComponent, root, 1
            , (com.valravo.sister.cell.component.button.CellButtonStack) bindings[2]
            , (com.valravo.sister.cell.element.divider.CellDivider) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.buttonStack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // listeners
        buttonCallback = new app.binding2.IndexBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced. 0x20 & 0x27 = 0x20,
                // so a full invalidate also rebinds the list, not just the button.
                mDirtyFlags = 0x20L;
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
        // Any id not listed leaves variableSet false, so the caller learns this binding has no
        // such variable.
        if (139 == variableId) {
            setFilterGroupListener((kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroup, kotlin.Unit>) variable);
        }
        else if (140 == variableId) {
            setFilterItemListener((kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroupItem, kotlin.Unit>) variable);
        }
        else if (124 == variableId) {
            setClickListener((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (215 == variableId) {
            setSearchKeyword((java.lang.String) variable);
        }
        else if (218 == variableId) {
            setFilterGroups((androidx.lifecycle.LiveData<java.util.List<com.kotlin.search.model.SearchTreatmentGroupFilterData>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterGroupListener(@Nullable kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroup, kotlin.Unit> FilterGroupListener) {
        this.filterGroupListener = FilterGroupListener;
        synchronized(this) {
            // 0x2 is part of the 0x27 mask, so a new group listener makes the list rebind with it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setFilterItemListener(@Nullable kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroupItem, kotlin.Unit> FilterItemListener) {
        this.filterItemListener = FilterItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // 0x8 is not in any mask used by executeBindings, because the click listener is read
            // only when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setSearchKeyword(@Nullable java.lang.String SearchKeyword) {
    }
    @Override
    public void setFilterGroups(@Nullable androidx.lifecycle.LiveData<java.util.List<com.kotlin.search.model.SearchTreatmentGroupFilterData>> FilterGroups) {
        // Re-points the observer to the new LiveData before storing it. Passing null drops the
        // observation, and executeBindings then passes a null list.
        updateLiveDataRegistration(0, FilterGroups);
        this.filterGroups = FilterGroups;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only one field is observed, so any other local field id is not this binding's concern.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFilterGroups((androidx.lifecycle.LiveData<java.util.List<com.kotlin.search.model.SearchTreatmentGroupFilterData>>) object, fieldId);
    }
    private boolean onChangeFilterGroups(androidx.lifecycle.LiveData<java.util.List<com.kotlin.search.model.SearchTreatmentGroupFilterData>> FilterGroups, int fieldId) {
        // Returning true tells the base that the change matters and a rebind is needed; any other
        // fieldId is ignored.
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
        // Reads and clears the flags in one locked step, so a setter called during binding sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroup, kotlin.Unit> filterGroupListener = this.filterGroupListener;
        androidx.lifecycle.LiveData<java.util.List<com.kotlin.search.model.SearchTreatmentGroupFilterData>> androidxLifecycleLiveDataJavaUtilListComKotlinSearchModelSearchTreatmentGroupFilterDataMFilterGroups = null;
        kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroupItem, kotlin.Unit> filterItemListener = this.filterItemListener;
        java.util.List<com.kotlin.search.model.SearchTreatmentGroupFilterData> filterGroupsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.kotlin.search.model.SearchTreatmentGroupFilterData>> androidxLifecycleLiveDataJavaUtilListComKotlinSearchModelSearchTreatmentGroupFilterDataMFilterGroups1 = filterGroups;

        // 0x27 is 0x1 | 0x2 | 0x4 | 0x20: a new list value, either listener, or a full invalidate.
        // For example, only setFilterItemListener gives 0x4 & 0x27 = 0x4, so the list is read and
        // rebound.
        if ((dirtyFlags & 0x27L) != 0) {
                    androidxLifecycleLiveDataJavaUtilListComKotlinSearchModelSearchTreatmentGroupFilterDataMFilterGroups = androidxLifecycleLiveDataJavaUtilListComKotlinSearchModelSearchTreatmentGroupFilterDataMFilterGroups1;
            // With no LiveData set, filterGroupsGetValue stays null and that null is still passed
            // on below.
            if (androidxLifecycleLiveDataJavaUtilListComKotlinSearchModelSearchTreatmentGroupFilterDataMFilterGroups != null) {
                // read filterGroups.getValue()
                filterGroupsGetValue = androidxLifecycleLiveDataJavaUtilListComKotlinSearchModelSearchTreatmentGroupFilterDataMFilterGroups.getValue();
            }
        }
        // The button callback never changes, so it is attached only on the full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {
            com.kotlin.extension.cell.CellButtonBindingKt.bindButtonSingleClick(this.buttonStack, buttonCallback);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            app.search.binding.TreatmentGroupBindings.setTreatmentGroups(this.listView, filterGroupsGetValue, filterGroupListener, filterItemListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onIndexChanged(int i, int selectedIndex) {
        // is listener not null?
        kotlin.jvm.functions.Function0<kotlin.Unit> clickListener = this.clickListener;
        // The listener is read at click time, so a listener set after binding takes effect without
        // a rebind; if none is set the click does nothing.
        if((clickListener) != (null)) {
            clickListener.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterGroups
        flag 1 (0x2L): filterGroupListener
        flag 2 (0x4L): filterItemListener
        flag 3 (0x8L): clickListener
        flag 5 (0x20L): null
    flag mapping end*/
}
