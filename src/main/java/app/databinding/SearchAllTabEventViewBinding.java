/*
 * Binds no data: its whole job is to map three views by id into the base class fields, and
 * executeBindings only clears the dirty flag. The usual dirty-flag steps still run, so
 * hasPendingBindings and executePendingBindings behave as for any binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valravo.sister.R;

/**
 * search_all_tab_event_view: a tab row over a pager in a scroll host, found by id; no variables.
 */
public class SearchAllTabEventViewBinding extends SearchAllTabEventBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the array mapBindings fills; slot 0 is the root, so the size 4
        // passed below must exceed the largest slot, 3.
        sViewsWithIds.put(R.id.viewPagerWrapper, 1);
        sViewsWithIds.put(R.id.eventViewPager, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
    }
    private long mDirtyFlags = -1L;

    public SearchAllTabEventViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchAllTabEventViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kotlin.search.view.SearchAllTabViewPager2NestedScrollableHost) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the only work; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
