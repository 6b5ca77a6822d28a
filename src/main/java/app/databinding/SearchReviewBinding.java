/*
 * Binds the search review tab. It pushes the view model and tab type into the filter view through
 * SearchFilterBindings.setGlobalSearch and wires the action button to the view model's refresh
 * action. setTabType sets dirty bit 1 and setViewModel sets bit 2, each notifying its property and
 * requesting a rebind; invalidateAll sets bit 4. Views in slots 3 to 9 are found through the id
 * table. The root, the filter view and the action button fill slots 0, 1 and 2 and have their tags
 * cleared in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.binding.SearchFilterBindings;
import app.binding2.ClickBinder;
import com.valravo.sister.R;
import com.valravo.sister.cell.element.button.CellButton;
import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.search.value.SearchTabType;
import com.kotlin.search.view.SearchFilterView;
import com.kotlin.search.view.SearchReviewSubTabLayout;
import com.kotlin.search.viewmodel.GlobalSearchViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class SearchReviewBinding extends SearchReviewBinding2 implements ClickBinder.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.constraintLayout, 3);
        SearchReviewBinding.sViewsWithIds.put(R.id.refreshLayout, 4);
        SearchReviewBinding.sViewsWithIds.put(R.id.recycler, 5);
        SearchReviewBinding.sViewsWithIds.put(R.id.subTabLayout, 6);
        SearchReviewBinding.sViewsWithIds.put(R.id.emptyLayout, 7);
        SearchReviewBinding.sViewsWithIds.put(R.id.emptyImg, 8);
        SearchReviewBinding.sViewsWithIds.put(R.id.emptyTxt, 9);
    }
    
    private long mDirtyFlags;
    @Nullable
    private final View.OnClickListener mcallback64;
    @NonNull
    private final ConstraintLayout mboundView0;
    
    public SearchReviewBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, SearchReviewBinding.sIncludes, SearchReviewBinding.sViewsWithIds));
    }
    
    private SearchReviewBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (ConstraintLayout)array[3], (ImageView)array[8], (ConstraintLayout)array[7], (TextView)array[9], (RecyclerView)array[5], (SwipeRefreshCustom)array[4], (CellButton)array[2], (SearchFilterView)array[1], (SearchReviewSubTabLayout)array[6]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        this.actionButton.setTag((Object)null);
        this.filterView.setTag((Object)null);
        this.setRootTag(view);
        // The click callback is built once around this binding, and bit 4 attaches it to the
        // action button.
        this.mcallback64 = new ClickBinder(this, 1);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock keeps setter calls made during this pass for the
            // next one.
            this.mDirtyFlags = 0L;
        }
        final SearchTabType tabType = this.tabType;
        final GlobalSearchViewModel viewModel = this.viewModel;
        // Only a full invalidation sets bit 4, so changing the tab type or view model never
        // reattaches the listener.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.actionButton.setOnClickListener(this.mcallback64);
        }
        // Mask 0x7 means any of the three bits calls setGlobalSearch with both current values,
        // even if only one changed. For example, setTabType alone gives 1 & 7 = 1, which still
        // passes the unchanged view model; null values are passed through.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            SearchFilterBindings.setGlobalSearch(this.filterView, viewModel, tabType);
        }
    }
    
    @Override
    public final void onViewClick(final int n, final View view) {
        // The view model and its refresh action are read at click time; if either is null, the
        // click does nothing.
        final GlobalSearchViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            final Function0<Unit> refreshAction = viewModel.getRefreshAction();
            if (refreshAction != null) {
                refreshAction.invoke();
            }
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Ids 176 and 80 are the same ids the two setters notify; any other id returns false.
        if (176 == n) {
            this.setTabType((SearchTabType)o);
        }
        else if (80 == n) {
            this.setViewModel((GlobalSearchViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setTabType(@Nullable final SearchTabType tabType) {
        this.tabType = tabType;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(176);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(@Nullable final GlobalSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(80);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
