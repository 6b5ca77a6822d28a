/*
 * Binds a home list screen: a swipe-refresh layout shows the pagination status of the view model's
 * paging helper, and a RecyclerView is filled from the data of the view model's home widgets
 * result. Both values are LiveData that executeBindings registers in observation slots 0 and 1.
 * When either emits, onFieldChange marks its dirty bit so that the next pass rereads only the
 * affected branch. Setting the view model marks bit 0x4, which reruns both branches, while bit 0x8
 * from invalidateAll also attaches the refresh listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.RefreshBinder;

public class HomeListBinding extends HomeRecyclerBinding implements RefreshBinder.RefreshHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mOldLpParams;

    public HomeListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // Three views are mapped: the root at 0, the swipe-refresh layout at 1 and the
        // RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The count 2 matches the two slots, 0 and 1, that are passed to
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mOldLpParams = new RefreshBinder(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x8 is inside every mask tested
            // (0xf, 0xd, 0xe, 0x8).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration: 0 is the pagination
        // status and 1 the home widgets. Returning true reports that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus>) object, fieldId);
            case 1 :
                return onListChanged((androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.ArrayList<com.kotlin.model.HomeModel>>>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus> ViewModelPagingStatus, int fieldId) {
        // Only fieldId 0 counts as a change of the observed value; any other id marks nothing and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.ArrayList<com.kotlin.model.HomeModel>>> ViewModelHomeWidgets, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (227 == variableId) {
            setViewModel((com.kotlin.home.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.home.viewmodel.HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model rereads the paging status and
            // the widget list and moves both LiveData observations to the new sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.kotlin.base.PaginationPresenter viewModelPagingHelper = null;
        androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus> viewModelPaginationStatusGetValue = null;
        androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.ArrayList<com.kotlin.model.HomeModel>>> viewModelHomeWidgets = null;
        java.util.ArrayList<com.kotlin.model.HomeModel> viewModelHomeWidgetsGetValueData = null;
        com.kotlin.home.viewmodel.HomeViewModel viewModel = this.viewModel;
        com.kotlin.model.Result<java.util.ArrayList<com.kotlin.model.HomeModel>> viewModelHomeWidgetsGetValue = null;
        com.kotlin.enumeration.PaginationStatus viewModelPaginationStatusGetValueGetV = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1. A null anywhere along viewModel, pagingHelper and
            // paginationStatus leaves the status null, and registering null in slot 0 drops any
            // earlier observation.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pagingHelper
                    viewModelPagingHelper = viewModel.getPagingHelper();
                }


                if (viewModelPagingHelper != null) {
                    // read viewModel.pagingHelper.paginationStatus
                    viewModelPaginationStatusGetValue = viewModelPagingHelper.getPaginationStatus();
                }
                updateLiveDataRegistration(0, viewModelPaginationStatusGetValue);


                if (viewModelPaginationStatusGetValue != null) {
                    // read viewModel.pagingHelper.paginationStatus.getValue()
                    viewModelPaginationStatusGetValueGetV = viewModelPaginationStatusGetValue.getValue();
                }
            }
            // 0xe is 0x8 | 0x4 | 0x2. For example, if only the widgets LiveData emits, the flags
            // are 0x2: this branch runs, but 0x2 & 0xd is 0, so the status branch and the
            // refreshing binding are skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.homeWidgets
                    viewModelHomeWidgets = viewModel.getHomeWidgets();
                }
                updateLiveDataRegistration(1, viewModelHomeWidgets);


                if (viewModelHomeWidgets != null) {
                    // read viewModel.homeWidgets.getValue()
                    viewModelHomeWidgetsGetValue = viewModelHomeWidgets.getValue();
                }


                // A null LiveData or a null result leaves the data list null, and bindWidgetList
                // still receives that null together with the view model.
                if (viewModelHomeWidgetsGetValue != null) {
                    // read viewModel.homeWidgets.getValue().data
                    viewModelHomeWidgetsGetValueData = viewModelHomeWidgetsGetValue.getData();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The refresh listener object is fixed at construction, so it is attached only on a
            // full refresh.
            this.mboundView1.setOnRefreshListener(mOldLpParams);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.kotlin.base.binding.SwipeRefreshBindings.bindRefreshing(this.mboundView1, viewModelPaginationStatusGetValueGetV);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            home.binding.HomeBindingAdapters.bindWidgetList(this.recyclerView, viewModelHomeWidgetsGetValueData, viewModel);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onRefresh2(int setRefreshingOnFalse) {
        // localize variables for thread safety
        // viewModel
        com.kotlin.home.viewmodel.HomeViewModel viewModel = this.viewModel;
        // viewModel.pagingHelper
        com.kotlin.base.PaginationPresenter viewModelPagingHelper = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.pagingHelper != null
        boolean viewModelPagingHelperJavaLangObjectNull = false;



        // The view model and its paging helper are looked up when the gesture fires, so the latest
        // setViewModel wins. If either is null the gesture calls nothing, and the int argument is
        // not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelPagingHelper = viewModel.getPagingHelper();

            viewModelPagingHelperJavaLangObjectNull = (viewModelPagingHelper) != (null);
            if (viewModelPagingHelperJavaLangObjectNull) {




                viewModelPagingHelper.onRefresh();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pagingHelper.paginationStatus
        flag 1 (0x2L): viewModel.homeWidgets
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
