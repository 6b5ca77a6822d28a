/*
 * Shows device, app and user details from a DeviceInfoViewModel as labelled lines in nine text
 * views of a developer-mode screen. setViewModel and invalidateAll each set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, calls
 * each getter once, puts a fixed label in front of each value and writes it with
 * TextViewBindingAdapter.setText. No view-model field is observed, so changed values reach the
 * screen only after another setViewModel or invalidateAll call.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

public class DeveloperModeBinding5 extends DeveloperModeDeviceInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Views with no binding expression are found by id and put at these slots. Slots 10 to 13
        // come after the tagged views at 0 to 9, which gives the 14 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.deviceInfoTitle, 11);
        sViewsWithIds.put(R.id.appInfoTitle, 12);
        sViewsWithIds.put(R.id.userInfoTitle, 13);
    }

    public DeveloperModeBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree once and returns the 14 views at the indices the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DeveloperModeBinding5(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 is the count of observed fields; nothing is observed, so onFieldChange has nothing
        // to handle. Each cast must match the view type at its slot, or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.kotlin.view.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        // Clearing the tags removes the markers the layout used to locate bound views.
        this.adidTv.setTag(null);
        this.buildNumberTv.setTag(null);
        this.currentAppVersionTv.setTag(null);
        this.deviceAuthTokenTv.setTag(null);
        this.deviceIdTv.setTag(null);
        this.deviceKeyTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modelTv.setTag(null);
        this.sdkVersionTv.setTag(null);
        this.userIdTv.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills every text view even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 rather than ORing it, which replaces any pending bits. 0x2 lies inside the
        // 0x3 mask, so the next pass rewrites every view.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, between a setter or invalidateAll and the next
        // executeBindings.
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
        // 227 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
        // returns false, which tells the caller this binding does not use that variable.
        if (227 == variableId) {
            setViewModel((com.kotlin.developermode.viewmodel.DeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.developermode.viewmodel.DeviceInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model; executeBindings treats it the same as the
            // full-rebind bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setter that runs during the pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetRequestUrl = null;
        java.lang.String viewModelGetOsVersion = null;
        java.lang.String viewModelGetUserId = null;
        java.lang.String viewModelGetNetworkType = null;
        com.kotlin.developermode.viewmodel.DeviceInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelGetAdid2 = null;
        java.lang.String viewModelGetSimInfo = null;
        java.lang.String viewModelGetAppVersion = null;
        java.lang.String viewModelGetDeviceId = null;
        java.lang.String viewModelGetDeviceModel = null;

        // Either bit 0x1 or 0x2 makes the pass call every getter and rebuild every text; no view
        // is updated on its own.
        long dirtyFlagsAndBindingsViewModel = dirtyFlags & 0x3L;
        if (dirtyFlagsAndBindingsViewModel != 0) {

                // With a null view model the locals stay null, and Java string concatenation gives
                // the label followed by "null". Each view still gets text, for example "* device
                // ID: null".
                if (viewModel != null) {
                    viewModelGetNetworkType = viewModel.getNetworkType();
                    viewModelGetUserId = viewModel.getUserId();
                    viewModelGetDeviceId = viewModel.getDeviceId();
                    viewModelGetAppVersion = viewModel.getAppVersion();
                    viewModelGetAdid2 = viewModel.getAdid();
                    viewModelGetRequestUrl = viewModel.getBuildNumber();
                    viewModelGetDeviceModel = viewModel.getDeviceModel();
                    viewModelGetSimInfo = viewModel.getSimInfo();
                    viewModelGetOsVersion = viewModel.getOsVersion();
                }

                // Some local names differ from the getter they hold; for example,
                // viewModelGetRequestUrl holds getBuildNumber(). Follow the assignments and the
                // setText calls, not the names, to see which value lands in which view.
                viewModelGetNetworkType = ("* drm ID: " + viewModelGetNetworkType);
                viewModelGetUserId = ("* 유저 ID: " + viewModelGetUserId);
                viewModelGetDeviceId = ("* device ID: " + viewModelGetDeviceId);
                viewModelGetAppVersion = ("* 앱 버전명: " + viewModelGetAppVersion);
                viewModelGetAdid2 = ("* Google Ad Id: " + viewModelGetAdid2);
                viewModelGetRequestUrl = ("* AuthToken: " + viewModelGetRequestUrl);
                viewModelGetDeviceModel = ("* 디바이스 모델: " + viewModelGetDeviceModel);
                viewModelGetSimInfo = ("* OS 버전: " + viewModelGetSimInfo);
                viewModelGetOsVersion = ("* 앱 버전코드: " + viewModelGetOsVersion);
        }
        // When neither bit is set, the views keep their earlier text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adidTv, viewModelGetAdid2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildNumberTv, viewModelGetOsVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentAppVersionTv, viewModelGetAppVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceAuthTokenTv, viewModelGetRequestUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceIdTv, viewModelGetDeviceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceKeyTv, viewModelGetNetworkType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelTv, viewModelGetDeviceModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdkVersionTv, viewModelGetSimInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdTv, viewModelGetUserId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
