/*
 * Three inputs come in through typed setters, each of which stores the value, ORs its bit and
 * requests a rebind. executeBindings then hands the tab type and view model to filterView when
 * either changed or a full rebind is due. No setter notifies property observers, and setVariable
 * accepts no id, so values must be set by calling the setters directly. Every other view only has
 * its reference passed to SearchBinding2.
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
import com.kotlin.search.view.SearchReviewSubTabLayout;
import com.kotlin.search.viewmodel.GlobalSearchViewModel;
import com.kotlin.search.viewmodel.SearchEvaluationTabViewModel;

/**
 * The evaluation tab of the total search (layout search_evaluation_tab_fragment): the filter bar
 * shows the tab's filters for the shared search view model; the tab's own state is only held.
 * The layout has no toolbar layout or search text, so those stay null. Bits: 0x1 viewModel,
 * 0x2 tabType, 0x4 searchState, 0x8 full rebind.
 */
public class SearchEvaluationTabFragmentBinding extends SearchBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array mapBindings fills; slot 0 is the root, so the size
        // 8 passed below must exceed the largest slot, 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subTabLayout, 1);
        sViewsWithIds.put(R.id.filterView, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.resultList, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.searchButton, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private SearchEvaluationTabViewModel mSearchState;
    private long mDirtyFlags = -1L;

    public SearchEvaluationTabFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchEvaluationTabFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match SearchBinding2's constructor: the slots are handed over as 6,
        // 5, 4, 3, 7, 2, 1 rather than in slot order.
        super(bindingComponent, root, 0
            , null
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , null
            , (RecyclerView) bindings[4]
            , (SwipeRefreshCustom) bindings[3]
            , (CellButton) bindings[7]
            , (SearchFilterView) bindings[2]
            , (SearchReviewSubTabLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in the filter-bar mask 0xb, so the first pass fills the bar if both inputs
            // are already set.
            mDirtyFlags = 0x8L;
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
        return false;
    }

    @Override
    public void setViewModel(@Nullable GlobalSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTabType(@Nullable SearchTabType TabType) {
        this.mTabType = TabType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setSearchState(@Nullable SearchEvaluationTabViewModel SearchState) {
        this.mSearchState = SearchState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released; a setter racing with this pass still
        // marks a bit, so its value is applied on the next pass.
        GlobalSearchViewModel viewModel = this.mViewModel;
        SearchTabType tabType = this.mTabType;
        // The filter bar is filled once both the tab type and the view model are known.
        if ((dirtyFlags & 0xbL) != 0 && tabType != null && viewModel != null) {
            // Mask 0xb is view model 0x1, tab type 0x2 and full 0x8, leaving out the search-state
            // bit 0x4. Example: setTabType(t) while the view model is still null gives flags 0x2
            // but skips this call; the later setViewModel sets 0x1 and the bar is filled with
            // both.
            this.filterView.setData(tabType, viewModel);
        }
    }
}
