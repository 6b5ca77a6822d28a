/*
 * Binds a search result tab layout. The constructor finds seven views and hands six of them to the
 * superclass, keeping the root itself, then schedules a first full pass. setViewModel and
 * setSearchTabType each store their value, set their own dirty bit and request a rebind.
 * executeBindings later takes and clears the bits and pushes both values into the filter view.
 * mDirtyFlags is read and written only while synchronized on the binding, so bits set by setters
 * are not lost during a bind pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.button.CellButton;
import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.search.value.SearchTabType;
import com.kotlin.search.view.SearchFilterView;
import com.kotlin.search.viewmodel.GlobalSearchViewModel;

/**
 * A total search result tab (layout search_tab_fragment): the filter bar shows the tab's filters
 * for the shared search view model. The layout has no bottom sheet top or title, so those stay
 * null. Bits: 0x1 viewModel, 0x2 searchTabType, 0x4 full rebind.
 */
public class SearchTabFragmentBinding extends SearchFilterPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and is not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterView, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.rootLayout, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.applyButton, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set. The constructor's invalidateAll overwrites it with 0x4 before any
     * bind runs.
     */
    private long mDirtyFlags = -1L;

    public SearchTabFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchTabFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, and each slot index must agree
        // with sViewsWithIds. If a view has another type, the cast fails at construction.
        super(bindingComponent, root, 0
            , null
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , null
            , (RecyclerView) bindings[3]
            , (SwipeRefreshCustom) bindings[2]
            , (CellButton) bindings[6]
            , (SearchFilterView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Makes the first bind pass run even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x4 alone passes the 0x7 test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id, so variables set through the generic path are ignored. Only the typed
        // setters take effect.
        return false;
    }

    @Override
    public void setViewModel(@Nullable GlobalSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only schedules a pass; the filter view changes on the next bind pass, not here.
        super.requestRebind();
    }

    @Override
    public void setSearchTabType(@Nullable SearchTabType SearchTabType) {
        this.searchTabType = SearchTabType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter that runs during the pass
            // therefore sets a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GlobalSearchViewModel viewModel = this.viewModel;
        SearchTabType searchTabType = this.searchTabType;
        // The filter bar is filled once both the tab type and the view model are known.
        if ((dirtyFlags & 0x7L) != 0 && searchTabType != null && viewModel != null) {
            // If either value is still null, the call is skipped and the bits are already cleared.
            // The filter then fills only after a later setter marks the binding dirty again.
            this.filterView.setData(searchTabType, viewModel);
        }
    }
}
