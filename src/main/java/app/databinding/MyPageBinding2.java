/*
 * Binds a page layout to one view model's member, point and banner LiveData values and sends four
 * view callbacks back to that view model. setMyPageViewModel marks bit 0x8. executeBindings then
 * reads each LiveData, registers it as observed field 0, 1 or 2, and pushes the current values
 * into the header and banner views. Later LiveData updates arrive through onFieldChange, which
 * sets that field's bit so the next pass refreshes only its view. Bit 0x10 means a full refresh,
 * which also attaches the listeners.
 */
package app.databinding;

import androidx.annotation.Nullable;

import com.valravo.sister.R;

/**
 * Implements three handler interfaces so that the ClickBinder, ActionBinder and ProfileBinder
 * listeners built in the constructor call back into this binding.
 */
public class MyPageBinding2 extends MyPageBinding implements app.binding2.ClickBinder.ClickHandler, app.binding2.ActionBinder.ActionHandler, app.binding2.ProfileBinder.ProfileHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar and divider are found by id and placed in slots 3 and 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener userClickListener;
    /**
     * userClickListener and pointClickListener are ClickBinders 3 and 2; onViewClick tells them
     * apart by that number.
     */
    @Nullable
    private final android.view.View.OnClickListener pointClickListener;
    /**
     * ActionBinder 4, attached to the banner view and handled by onAction.
     */
    @Nullable
    private final app.callback.ResultCallback bannerItemListener;
    /**
     * ProfileBinder 1, attached to the header buttons and handled by onProfileUpdate.
     */
    @Nullable
    private final com.kotlin.mypage.viewmodel.MyPageMenuListener headerClickListener;

    public MyPageBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The array has five slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.kotlin.banner.RollingCardBannerView) bindings[2]
            , (com.valravo.sister.cell.element.divider.CellDivider) bindings[4]
            , (com.kotlin.mypage.ui.widget.MyPageHeaderView) bindings[1]
            , (com.kotlin.view.Toolbar) bindings[3]
            );
        this.bannerView.setTag(null);
        this.headerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        userClickListener = new app.binding2.ClickBinder(this, 3);
        pointClickListener = new app.binding2.ClickBinder(this, 2);
        bannerItemListener = new app.binding2.ActionBinder(this, 4);
        // The callback numbers 1 to 4 are unique across the four listeners.
        headerClickListener = new app.binding2.ProfileBinder(this, 1);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 member, 0x2 point, 0x4 banners, 0x8 view model, 0x10 full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 227 is the only variable id. A value of the wrong type throws ClassCastException, and
        // any other id returns false.
        if (227 == variableId) {
            setMyPageViewModel((com.kotlin.mypage.viewmodel.MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyPageViewModel(@Nullable com.kotlin.mypage.viewmodel.MyPageViewModel MyPageViewModel) {
        this.myPageViewModel = MyPageViewModel;
        synchronized(this) {
            // Bit 0x8 is part of the member, point and banner masks, so a new view model causes
            // all three LiveData to be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // member, 1 point, 2 banners. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMyPageViewModelMember((androidx.lifecycle.LiveData<com.kotlin.model.Member>) object, fieldId);
            case 1 :
                return onChangeMyPageViewModelPoint((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeMyPageViewModelBanners((androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.Banner>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyPageViewModelMember(androidx.lifecycle.LiveData<com.kotlin.model.Member> MyPageViewModelMember, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, counts; anything else returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyPageViewModelPoint(androidx.lifecycle.MutableLiveData<java.lang.Integer> MyPageViewModelPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyPageViewModelBanners(androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.Banner>> MyPageViewModelBanners, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock; later changes wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> myPageViewModelPoint = null;
        java.lang.Integer myPageViewModelPointGetValue = null;
        androidx.lifecycle.LiveData<com.kotlin.model.Member> myPageViewModelMember = null;
        com.kotlin.model.Member myPageViewModelMemberGetValue = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.Banner>> myPageViewModelBanners = null;
        int androidxDatabindingViewDataBindingSafeUnboxMyPageViewModelPointGetValue = 0;
        java.util.ArrayList<com.kotlin.model.Banner> myPageViewModelBannersGetValue = null;
        com.kotlin.mypage.viewmodel.MyPageViewModel myPageViewModel = this.myPageViewModel;

        // 0x1f covers all five bits; if none is set, no LiveData is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 means the member changed, the view model changed or a full refresh is
            // pending.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (myPageViewModel != null) {
                        // read myPageViewModel.member
                        myPageViewModelMember = myPageViewModel.getMember();
                    }
                    // Registers the member LiveData as field 0 in place of any earlier one. With
                    // no view model, null is passed and the slot observes nothing.
                    updateLiveDataRegistration(0, myPageViewModelMember);


                    if (myPageViewModelMember != null) {
                        // read myPageViewModel.member.getValue()
                        myPageViewModelMemberGetValue = myPageViewModelMember.getValue();
                    }
            }
            // safeUnbox maps a missing point value to 0, so the header shows 0 points until the
            // LiveData has a value.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (myPageViewModel != null) {
                        // read myPageViewModel.point
                        myPageViewModelPoint = myPageViewModel.getPoint();
                    }
                    updateLiveDataRegistration(1, myPageViewModelPoint);


                    if (myPageViewModelPoint != null) {
                        // read myPageViewModel.point.getValue()
                        myPageViewModelPointGetValue = myPageViewModelPoint.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(myPageViewModel.point.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMyPageViewModelPointGetValue = androidx.databinding.ViewDataBinding.safeUnbox(myPageViewModelPointGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (myPageViewModel != null) {
                        // read myPageViewModel.banners
                        myPageViewModelBanners = myPageViewModel.getBanners();
                    }
                    // Slot 2 holds the banners LiveData, which onChangeMyPageViewModelBanners
                    // watches.
                    updateLiveDataRegistration(2, myPageViewModelBanners);


                    if (myPageViewModelBanners != null) {
                        // read myPageViewModel.banners.getValue()
                        myPageViewModelBannersGetValue = myPageViewModelBanners.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // Gets null when there is no view model, no banners LiveData or no value yet.
            this.bannerView.setData(myPageViewModelBannersGetValue);
        }
        // Runs on a full refresh only. The listeners read the view model when clicked, so they
        // need no re-attaching when it changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.bannerView.setOnItemClickListener(bannerItemListener);
            this.headerView.setOnHeaderButtonClickListener(headerClickListener);
            this.headerView.setOnPointLayoutClickListener(pointClickListener);
            this.headerView.setOnUserLayoutClickListener(userClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.headerView.setMember(myPageViewModelMemberGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.headerView.setMemberPoint(androidxDatabindingViewDataBindingSafeUnboxMyPageViewModelPointGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onProfileUpdate(int _internalCallbackNum, model.status.ChannelEntryType callbackArg) {
        // localize variables for thread safety
        // myPageViewModel
        com.kotlin.mypage.viewmodel.MyPageViewModel myPageViewModel = this.myPageViewModel;
        // myPageViewModel != null
        boolean myPageViewModelJavaLangObjectNull = false;


        // Only one ProfileBinder exists, so the callback number is not checked. The entry type
        // from the header is passed on, and with no view model the click is dropped.
        myPageViewModelJavaLangObjectNull = (myPageViewModel) != (null);
        if (myPageViewModelJavaLangObjectNull) {


            myPageViewModel.onMenuClick(callbackArg);
        }
    }
    @Override
    public final void onAction(int _internalCallbackNum, int callbackArg_0, app.category.BannerInfo callbackArg_1) {
        // localize variables for thread safety
        // myPageViewModel
        com.kotlin.mypage.viewmodel.MyPageViewModel myPageViewModel = this.myPageViewModel;
        // myPageViewModel != null
        boolean myPageViewModelJavaLangObjectNull = false;



        // Only one ActionBinder exists. The banner argument must be a Banner or the cast throws
        // ClassCastException; the int argument is not used.
        myPageViewModelJavaLangObjectNull = (myPageViewModel) != (null);
        if (myPageViewModelJavaLangObjectNull) {


            myPageViewModel.onBannerClick((com.kotlin.model.Banner) callbackArg_1);
        }
    }
    // callbacks
    @Override
    public final void onViewClick(int _internalCallbackNum, android.view.View callbackArg_0) {
        // Case 2 comes from the point layout and case 3 from the user layout; other numbers are
        // ignored.
        switch(_internalCallbackNum) {
            case 2: {
                // localize variables for thread safety
                // myPageViewModel
                com.kotlin.mypage.viewmodel.MyPageViewModel myPageViewModel = this.myPageViewModel;
                // myPageViewModel != null
                boolean myPageViewModelJavaLangObjectNull = false;


                // Checks the local copy so that the check and the call see the same view model.
                myPageViewModelJavaLangObjectNull = (myPageViewModel) != (null);
                if (myPageViewModelJavaLangObjectNull) {


                    myPageViewModel.onMyPointClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // myPageViewModel
                com.kotlin.mypage.viewmodel.MyPageViewModel myPageViewModel = this.myPageViewModel;
                // myPageViewModel != null
                boolean myPageViewModelJavaLangObjectNull = false;


                myPageViewModelJavaLangObjectNull = (myPageViewModel) != (null);
                if (myPageViewModelJavaLangObjectNull) {


                    myPageViewModel.onEditUserInfoClick();
                }
                break;
            }
        }
    }
}
