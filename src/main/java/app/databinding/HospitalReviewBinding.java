/*
 * Binds a hospital review list: a custom swipe-refresh layout shows its spinner while the view
 * model's pager reports REFRESHING, and a RecyclerView receives the reviews result and has the
 * view model handed to setEndlessScrollListener. The pagination status and reviews LiveData are
 * observed in slots 0 and 1. When either emits, onFieldChange marks bit 0x1 or 0x2 and the next
 * executeBindings reruns only that branch. Setting the view model marks 0x4, and invalidateAll's
 * bit 0x8 also attaches the refresh listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.RefreshBinder;

public class HospitalReviewBinding extends HospitalViewModelBinding implements RefreshBinder.RefreshHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.valravo.sister.view.SwipeRefreshCustom mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView reviewList;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mOldLpParams;

    public HospitalReviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // Three views are mapped: the root, the swipe-refresh layout and the review list, at 0, 1
        // and 2. None of them is passed to the superclass, so this class keeps its own fields for
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HospitalReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The 2 matches slots 0 and 1 used with updateLiveDataRegistration.
        super(bindingComponent, root, 2
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.valravo.sister.view.SwipeRefreshCustom) bindings[1];
        this.mboundView1.setTag(null);
        this.reviewList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.reviewList.setTag(null);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the pagination status and slot 1 the reviews, the reverse of the order in
        // which executeBindings reads them.
        switch (localFieldId) {
            case 0 :
                return onRefreshStatusChanged((androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus>) object, fieldId);
            case 1 :
                return onReviewsChanged((androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.List<com.kotlin.model.Review>>>) object, fieldId);
        }
        return false;
    }
    private boolean onRefreshStatusChanged(androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus> ViewModelPagerPaginationStatus, int fieldId) {
        // fieldId 0 is a change of the LiveData value; other ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onReviewsChanged(androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.List<com.kotlin.model.Review>>> ViewModelReviews, int fieldId) {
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
            setViewModel((com.kotlin.hospital.viewmodels.HospitalReviewRenewalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.hospital.viewmodels.HospitalReviewRenewalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in 0xc, 0xd and 0xe, so a new view model rebinds the scroll listener,
            // the spinner and the list together.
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
        // refreshStatus
        androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus> refreshStatus = null;
        com.kotlin.base.PaginationPresenter viewModelPager = null;
        com.kotlin.enumeration.PaginationStatus refreshStatusGetValue = null;
        com.kotlin.hospital.viewmodels.HospitalReviewRenewalViewModel viewModel = this.mViewModel;
        boolean viewModelPagerPaginationStatusEqualsEnumPaginationStatusR = false;
        // reviews
        androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.List<com.kotlin.model.Review>>> reviews = null;
        com.kotlin.model.Result<java.util.List<com.kotlin.model.Review>> reviewsGetValue = null;



        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe is 0x8 | 0x4 | 0x2. A null view model registers null in slot 1, which drops any
            // earlier observation, and leaves the reviews result null.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.reviews
                    reviews = viewModel.getReviews();
                }
                updateLiveDataRegistration(1, reviews);


                if (reviews != null) {
                    // read viewModel.reviews.getValue()
                    reviewsGetValue = reviews.getValue();
                }
            }

            // 0xd is 0x8 | 0x4 | 0x1. The status is compared by identity with REFRESHING, so a
            // null view model, pager, LiveData or value all give false and hide the spinner.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pager
                    viewModelPager = viewModel.getPager();
                }


                if (viewModelPager != null) {
                    // read viewModel.pager.paginationStatus
                    refreshStatus = viewModelPager.getPaginationStatus();
                }
                updateLiveDataRegistration(0, refreshStatus);


                if (refreshStatus != null) {
                    // read viewModel.pager.paginationStatus.getValue()
                    refreshStatusGetValue = refreshStatus.getValue();
                }


                // read viewModel.pager.paginationStatus == PaginationStatus.REFRESHING
                viewModelPagerPaginationStatusEqualsEnumPaginationStatusR = (refreshStatusGetValue) == (com.kotlin.enumeration.PaginationStatus.REFRESHING);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object is fixed at construction, so it is attached only on a full
            // refresh.
            this.mboundView1.setOnRefreshListener(mOldLpParams);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setRefreshing(viewModelPagerPaginationStatusEqualsEnumPaginationStatusR);
        }
        // 0xc is 0x8 | 0x4, so the scroll listener depends only on the view model. Example: a
        // reviews emission gives flags 0x2, which passes 0xe but misses 0xc and 0xd.
        if ((dirtyFlags & 0xcL) != 0) {

            com.kotlin.base.binding.RecyclerViewBindings.setEndlessScrollListener(this.reviewList, viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setHospitalReviews receives the whole Result rather than just its data, and receives
            // null when the view model, LiveData or value is null.
            com.kotlin.hospital.bindingadapter.HospitalDetailRenewBindingAdapterKt.setHospitalReviews(this.reviewList, reviewsGetValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onRefresh2(int setRefreshingOnFalse) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.kotlin.hospital.viewmodels.HospitalReviewRenewalViewModel viewModel = this.mViewModel;
        // viewModel.pager != null
        boolean viewModelPagerJavaLangObjectNull = false;
        // viewModel.pager
        com.kotlin.base.PaginationPresenter viewModelPager = null;



        // The view model and pager are read when the gesture fires. If either is null nothing is
        // refreshed, and the int argument is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelPager = viewModel.getPager();

            viewModelPagerJavaLangObjectNull = (viewModelPager) != (null);
            if (viewModelPagerJavaLangObjectNull) {




                viewModelPager.onRefresh();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pager.paginationStatus
        flag 1 (0x2L): viewModel.reviews
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
