/*
 * Binds a hospital list tab to a JPHospitalTabViewModel. Four of its LiveData sources (selected
 * tag, selected regions, pagination status and hospitals result) drive the tag list's clear state,
 * the region filter button, the refresh spinner and the result list. Each LiveData is registered
 * under local slot 0 to 3, and its change handler sets the matching bit 0x1, 0x2, 0x4 or 0x8;
 * setting the view model sets 0x10 and full invalidation sets 0x20. executeBindings snapshots the
 * bits, re-reads only the sources they select and updates the matching views. Click, refresh and
 * tag-status callbacks come back through binder objects into the handler methods at the end, which
 * all act on the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.ClickBinder;
import app.binding2.RefreshBinder;
import app.binding2.StatusBinder;
import app.tags.ImageTagGroup;

import com.valravo.sister.R;
import com.kotlin.base.PaginationPresenter;
import com.kotlin.enumeration.PaginationStatus;
import com.kotlin.hospital.v2.data.model.response.Hospital;
import com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel;
import com.kotlin.fenvevex.japan.data.model.JPRegion;
import com.kotlin.model.Result;

import java.util.ArrayList;
import java.util.List;

public class HospitalListBinding2 extends SearchFilterBinding3 implements ClickBinder.ClickHandler,RefreshBinder.RefreshHandler,StatusBinder.StatusHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider carries no binding expression and gets slot 5 of the 6-slot array.
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback16;
    @Nullable
    private final app.tags.OnClickTagListener mCallback17;

    // dirty flags
    private long mDirtyFlags = -1L;

    public HospitalListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HospitalListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots observed, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[5]
            , (com.kotlin.tag.ui.widget.OperationTagHorizontalListView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.kotlin.search.view.SearchLocationFilterButton) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.tagList.setTag(null);
        this.resultList.setTag(null);
        this.locationButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new ClickBinder(this, 3);
        mCallback16 = new RefreshBinder(this, 2);
        mCallback17 = new StatusBinder(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are the ones passed to updateLiveDataRegistration in executeBindings: 0
        // selected tag, 1 regions, 2 pagination status, 3 hospitals.
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((androidx.lifecycle.LiveData<app.tags.ImageTagGroup>) object, fieldId);
            case 1 :
                return onChangeRegions((androidx.lifecycle.LiveData<java.util.List<com.kotlin.fenvevex.japan.data.model.JPRegion>>) object, fieldId);
            case 2 :
                return onChangePagination((androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus>) object, fieldId);
            case 3 :
                return onChangeHospitals((androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.ArrayList<com.kotlin.hospital.v2.data.model.response.Hospital>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearch(androidx.lifecycle.LiveData<app.tags.ImageTagGroup> Search, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the LiveData's value itself; any other id is ignored. The
            // same holds for the three handlers below.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRegions(androidx.lifecycle.LiveData<java.util.List<com.kotlin.fenvevex.japan.data.model.JPRegion>> Regions, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePagination(androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus> Pagination, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHospitals(androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.ArrayList<com.kotlin.hospital.v2.data.model.response.Hospital>>> Hospitals, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes the 0x3f check and every inner mask, so a full pass re-reads
                // all sources and reattaches the listeners.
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
        // Only id 227 is accepted; any other id returns false.
        if (227 == variableId) {
            setViewModel((com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every source mask (0x31, 0x34, 0x32, 0x38), so a new view model
            // makes every LiveData be looked up, re-registered and re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together under the lock keeps changes made during the pass for
            // the next one.
            mDirtyFlags = 0;
        }
        // viewModel
        JPHospitalTabViewModel viewModel = mViewModel;
        // viewModel.getSelectedTag()?.value == null
        boolean viewModelSearchValueNull = false;
        // viewModel.getPagingModel()?.getPaginationStatus()?.value
        PaginationStatus viewModelPagingModelNonNullPaginationStatusValue = null;
        // viewModel.getRegions()?.value
        List<JPRegion> viewModelRegionsValue = null;
        // viewModel.getHospitals()?.value?.data
        ArrayList<Hospital> viewModelHospitalsNonNullData = null;

        // 0x3f covers every bit, so this outer check skips only passes with nothing dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // viewModel.getSelectedTag()
                LiveData<ImageTagGroup> viewModelSearch = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedTag()
                    viewModelSearch = viewModel.getSelectedTag();
                }
                // Registration replaces whatever LiveData slot 0 held before, with null when there
                // is no view model, so updates from an old view model stop marking this binding
                // dirty.
                updateLiveDataRegistration(0, viewModelSearch);

                // True when there is no view model, no selected-tag LiveData or no value; the tag
                // list is then told to clear its selection.
                if (((viewModelSearch != null) ? (viewModelSearch.getValue()) : (null)) == (null)) {
                    viewModelSearchValueNull = true;
                }
            }
            // Example: a pagination status change sets 0x4. 0x4 & 0x34 is nonzero while 0x4 &
            // 0x31, 0x32 and 0x38 are zero, so only the refresh state is re-read and rebound.
            if ((dirtyFlags & 0x34L) != 0) {
                // viewModel.getPagingModel()
                PaginationPresenter viewModelPagingModel = null;
                if (viewModel != null) {
                    // read viewModel.getPagingModel()
                    viewModelPagingModel = viewModel.getPager();
                }
                // viewModel.getPagingModel().getPaginationStatus()
                LiveData<PaginationStatus> viewModelPagingModelPaginationStatus = null;
                if (viewModelPagingModel != null) {
                    // read viewModel.getPagingModel().getPaginationStatus()
                    viewModelPagingModelPaginationStatus = viewModelPagingModel.getPaginationStatus();
                }
                updateLiveDataRegistration(2, viewModelPagingModelPaginationStatus);

                if ((viewModelPagingModelPaginationStatus) != (null)) {
                    // read viewModel.getPagingModel().getPaginationStatus()?.value
                    viewModelPagingModelNonNullPaginationStatusValue = viewModelPagingModelPaginationStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // viewModel.getRegions()
                LiveData<List<JPRegion>> viewModelRegions = null;
                if (viewModel != null) {
                    // read viewModel.getRegions()
                    viewModelRegions = viewModel.getSelectedRegions();
                }
                updateLiveDataRegistration(1, viewModelRegions);

                if ((viewModelRegions) != (null)) {
                    // read viewModel.getRegions()?.value
                    viewModelRegionsValue = viewModelRegions.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // viewModel.getHospitals()
                LiveData<Result<ArrayList<Hospital>>> viewModelHospitals = null;
                if (viewModel != null) {
                    // read viewModel.getHospitals()
                    viewModelHospitals = viewModel.getHospitals();
                }
                updateLiveDataRegistration(3, viewModelHospitals);

                // viewModel.getHospitals()?.value
                Result<ArrayList<Hospital>> viewModelHospitalsValue = null;
                if ((viewModelHospitals) != (null)) {
                    // read viewModel.getHospitals()?.value
                    viewModelHospitalsValue = viewModelHospitals.getValue();
                }

                // A null Result leaves the hospital list null, and that null is still passed to
                // the list binding adapter.
                if ((viewModelHospitalsValue) != (null)) {
                    // read viewModel.getHospitals()?.value?.data
                    viewModelHospitalsNonNullData = viewModelHospitalsValue.getData();
                }
            }
        }
        // Listeners depend on no variable, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.refreshLayout.setOnRefreshListener(mCallback16);
            this.tagList.setOnClickTagListener(mCallback17);
            this.locationButton.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.kotlin.base.binding.SwipeRefreshBindings.bindRefreshing(this.refreshLayout, viewModelPagingModelNonNullPaginationStatusValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.tagList.setClearTag(viewModelSearchValueNull);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The list and the view model are passed together, so this runs under 0x38, which
            // includes the view model bit 0x10.
            com.kotlin.hospital.v2.HospitalBindingAdapters.bindHospitalList(this.resultList, viewModelHospitalsNonNullData, viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.locationButton.setSelectedRegionList(viewModelRegionsValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The click source id is not checked because the location button is the only click source;
        // clicks are dropped while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onLocationFilterClick();
        }
    }
    @Override
    public final void onStatusChanged(int sourceId, app.tags.ImageTagGroup callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The tag reported by the tag list is forwarded unchanged.
            viewModel.selectTag(callbackArg_0);
        }
    }
    @Override
    public final void onRefresh2(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel viewModel = mViewModel;

        // A swipe reaches the pager only if both the view model and its pager exist; otherwise
        // this binding ignores it.
        if (viewModel != null) {
            // read viewModel.getPagingModel()
            PaginationPresenter viewModelPagingModel = viewModel.getPager();
            if (viewModelPagingModel != null) {
                viewModelPagingModel.onRefresh();
            }
        }
    }
}
