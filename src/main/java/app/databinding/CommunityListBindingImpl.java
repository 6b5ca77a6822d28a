/*
 * Keeps a community list screen's views in step with a CommunityListViewModel. The view model's
 * sort type, pagination status and community list LiveData are watched under local field ids 0, 1
 * and 2, and each change sets one bit in mDirtyFlags. executeBindings takes and clears those bits
 * under the lock, re-reads only the LiveData whose bits are set, and pushes the values into the
 * swipe-refresh view and the RecyclerView. A pull to refresh comes back through onRefresh2 and is
 * passed on to the view model's pagination presenter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.base.PaginationPresenter;
import com.kotlin.base.binding.SwipeRefreshBindings;
import com.kotlin.community.CommunityBindingAdapters;
import com.kotlin.community.viewmodel.CommunityListViewModel;
import com.kotlin.enumeration.PaginationStatus;
import app.binding2.RefreshBinder;
import community.category.SortType;

import java.util.List;

public class CommunityListBindingImpl extends CommunityListBinding2 implements RefreshBinder.RefreshHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // flag bits: 0x1 sort type, 0x2 paging status, 0x4 communities, 0x8 view model, 0x10 full rebind
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final SwipeRefreshCustom mSwipeRefresh;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback;

    public CommunityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns three views for this layout, cast below as slot 0 the root, slot 1
        // the swipe-refresh view and slot 2 the RecyclerView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private CommunityListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] args) {
        // The 3 reserves three local field slots in the base class, one for each LiveData
        // registered in executeBindings.
        super(bindingComponent, view, 3
                , (RecyclerView) args[2]);
        mboundView0 = (ConstraintLayout) args[0];
        mboundView0.setTag(null);
        mSwipeRefresh = (SwipeRefreshCustom) args[1];
        mSwipeRefresh.setTag(null);
        list.setTag(null);
        setRootTag(view);

        // Source id 1 comes back as the sourceId of onRefresh2, which does not read it.
        mCallback = new RefreshBinder(this, 1);
        // Replaces the all-bits -1 start value with 0x10 and schedules the first pass, which reads
        // all three LiveData and attaches mCallback.
        invalidateAll();

    }

    @Override
    public void setViewModel(@Nullable CommunityListViewModel view) {
        this.mViewModel = view;
        synchronized (this) {
            // Bit 0x8 lies inside all three masks 0x19, 0x1a and 0x1c, so the next pass re-fetches
            // every LiveData from the new view model, but does not by itself re-attach the refresh
            // listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a change that arrives while this pass
        // runs sets fresh bits for a later pass instead of being cleared by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityListViewModel viewModel = this.mViewModel;
        SortType sortType;
        List<Object> communities;
        PaginationStatus status;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 is sort type (0x1), view model (0x8) or full rebind (0x10); a sort-type
            // change alone, flags 0x1, takes only this branch and the setSortType call.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<SortType> sortTypeData = null;
                if (viewModel != null) {
                    sortTypeData = viewModel.getSortType();
                }
                // Registers the LiveData as local field 0 so its changes return through
                // onFieldChange case 0; null is passed when there is no view model.
                updateLiveDataRegistration(0, sortTypeData);

                if (sortTypeData != null) {
                    sortType = sortTypeData.getValue();
                } else {
                    sortType = null;
                }
            } else {
                sortType = null;
            }
            // Mask 0x1a is paging status, view model or full rebind; the LiveData is reached
            // through the presenter, and either step may yield null.
            if ((dirtyFlags & 0x1aL) != 0) {
                PaginationPresenter presenter = null;
                if (viewModel != null) {
                    presenter = viewModel.getPaginationPresenter();
                }
                LiveData<PaginationStatus> statusData = null;
                if (presenter != null) {
                    statusData = presenter.getPaginationStatus();
                }
                updateLiveDataRegistration(1, statusData);

                if (statusData != null) {
                    status = statusData.getValue();
                } else {
                    status = null;
                }
            } else {
                status = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<List<Object>> communitiesData = null;
                if (viewModel != null) {
                    communitiesData = viewModel.getCommunityList();
                }
                updateLiveDataRegistration(2, communitiesData);

                if (communitiesData != null) {
                    communities = communitiesData.getValue();
                } else {
                    communities = null;
                }
            } else {
                communities = null;
            }
        } else {
            sortType = null;
            status = null;
            communities = null;
        }
        // Only invalidateAll sets 0x10, so the listener is attached on the first bind and after
        // each invalidation, not on ordinary data changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mSwipeRefresh.setOnRefreshListener(this.mCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            SwipeRefreshBindings.bindRefreshing(this.mSwipeRefresh, status);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CommunityBindingAdapters.setSortType(this.list, sortType);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            CommunityBindingAdapters.bindCommunities(this.list, viewModel, communities);
        }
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
        boolean getViewModel = true;
        if (227 == variableId) {
            setViewModel((CommunityListViewModel) variable);
        } else {
            getViewModel = false;
        }
        return getViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration: 0 sort type, 1
        // pagination status, 2 community list; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onListChanged((LiveData<SortType>) object, fieldId);
            case 1:
                return onDataChanged((LiveData<PaginationStatus>) object, fieldId);
            case 2:
                return onStatusChanged((LiveData<List<Object>>) object, fieldId);
        }
        return false;
    }

    private boolean onListChanged(LiveData<SortType> object, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit and returns true to request a rebind; the next two
            // handlers do the same with bits 0x2 and 0x4, each rerunning just its own branch.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onDataChanged(LiveData<PaginationStatus> dataBinding, int viewId) {
        switch (viewId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onStatusChanged(LiveData<List<Object>> object, int value2) {
        switch (value2) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onRefresh2(int sourceId) {
        // localize variables for thread safety
        // viewModel.presenter != null
        boolean viewModelDataJavaLangObjectNull = false;
        // viewModel
        CommunityListViewModel aViewModel = this.mViewModel;
        // viewModel.presenter
        PaginationPresenter aData = null;
        // viewModel != null
        boolean aViewModelJavaLangObjectNull = false;


        aViewModelJavaLangObjectNull = (aViewModel) != (null);
        // With a null view model or a null presenter the pull does nothing; sourceId is not read
        // because mCallback is the only RefreshBinder here.
        if (aViewModelJavaLangObjectNull) {


            aData = aViewModel.getPaginationPresenter();

            viewModelDataJavaLangObjectNull = (aData) != (null);
            if (viewModelDataJavaLangObjectNull) {

                aData.onRefresh();
            }
        }


    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, yet 0x10 alone still matches all three masks, so every
            // value is re-read.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
