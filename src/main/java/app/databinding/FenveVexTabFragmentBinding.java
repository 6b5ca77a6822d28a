/*
 * Builds the search tab binding from nine view slots and keeps the filter bar in step with two
 * variables. setSearchViewModel and setSearchValue each store their value, set a dirty bit and
 * request a rebind. executeBindings then takes and clears the bits under the lock and hands both
 * values to the filter bar. The bar is updated only when both values are non-null, so the order of
 * the two setter calls does not matter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.button.CellButton;
import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.fenvevex.value.SearchTab;
import com.kotlin.fenvevex.view.FenveVexFilterView;
import com.kotlin.fenvevex.viewmodel.GlobalSearchViewModel;

/**
 * A JP search result tab (layout jp_search_tab_fragment): the filter bar above the list shows the
 * tab's filters for the shared search view model. Bits: 0x1 searchViewModel, 0x2 searchValue, 0x4
 * full rebind.
 */
public class FenveVexTabFragmentBinding extends FenveVexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 2 to 8; slot 1 is the filter bar, the only bound view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonContainer, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.locationText, 5);
        sViewsWithIds.put(R.id.listView, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.searchButton, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FenveVexTabFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the ConstraintLayout kept as mboundView0, 1 is the filter bar, and 2 to
        // 8 are the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FenveVexTabFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, with the filter bar last even though it
        // sits in slot 1; reordering these casts would hand the wrong view to each field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshCustom) bindings[7]
            , (CellButton) bindings[8]
            , (FenveVexFilterView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.filterView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor calls this, so a pass is pending from the start; while both
            // variables are still null that pass leaves the filter bar untouched.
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
        // Returns false for every id, so the two variables can be set only through their typed
        // setters, not by id.
        return false;
    }

    @Override
    public void setSearchViewModel(@Nullable GlobalSearchViewModel SearchViewModel) {
        this.searchViewModel = SearchViewModel;
        synchronized(this) {
            // Neither 0x1 nor 0x2 is tested on its own; executeBindings checks only the combined
            // 0x7 mask, so either setter triggers the same update.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSearchValue(@Nullable SearchTab SearchValue) {
        this.searchValue = SearchValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Reading and zeroing the flags inside one lock means a setter running during this
            // pass sets a fresh bit and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GlobalSearchViewModel searchViewModel = this.searchViewModel;
        SearchTab searchValue = this.searchValue;
        // The filter bar is filled once both the tab and the view model are known.
        if ((dirtyFlags & 0x7L) != 0 && searchValue != null && searchViewModel != null) {
            // Example: setSearchViewModel alone leaves searchValue null, so this pass skips the
            // call; a later setSearchValue adds 0x2, and the next pass calls setData with both
            // values.
            this.filterView.setData(searchValue, searchViewModel);
        }
    }
}
