package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

/**
 * Binding of search_evaluation_tab_fragment: the filter view follows the global search view model for the tab type.
 */
public class SearchEvaluationTabFragmentBinding extends SearchBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.resultList, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.searchButton, 5);
        sViewsWithIds.put(R.id.filterView, 6);
        sViewsWithIds.put(R.id.subTabLayout, 7);
    }
    @Nullable
    private com.kotlin.search.viewmodel.SearchEvaluationTabViewModel mSearchState;
    // dirty flags: 0x1 viewModel, 0x2 tabType, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public SearchEvaluationTabFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchEvaluationTabFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.valravo.sister.view.SwipeRefreshCustom) bindings[4]
            , (com.valravo.sister.cell.element.button.CellButton) bindings[5]
            , (com.kotlin.search.view.SearchFilterView) bindings[6]
            , (com.kotlin.search.view.SearchReviewSubTabLayout) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.search.viewmodel.GlobalSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setTabType(@Nullable com.kotlin.search.value.SearchTabType TabType) {
        this.mTabType = TabType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public void setSearchState(@Nullable com.kotlin.search.viewmodel.SearchEvaluationTabViewModel SearchState) {
        this.mSearchState = SearchState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            app.search.binding.SearchFilterBindings.setGlobalSearch(this.filterView, mViewModel, mTabType);
        }
        if ((dirtyFlags & 0x6L) != 0 && mTabType != null) {
            this.subTabLayout.setIsEvalTab(mTabType == com.kotlin.search.value.SearchTabType.EVALUATION);
        }
    }
}
