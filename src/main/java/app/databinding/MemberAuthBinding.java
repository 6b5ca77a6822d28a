/*
 * Binds a user authentication screen to a UserAuthViewModel. Two Boolean LiveData values are
 * observed in slots 0 and 1: one toggles the selected state of the title text, and the other goes
 * to the auth view as the phone verification response. Three listener objects route events back
 * into this class. A click on the title, a form submission and a key/value request from the auth
 * view each reach the current model through a null-checked handler. The listeners are attached
 * once on a full rebind, while the LiveData values are re-read when they or the model change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ClickBinder;
import app.binding2.FormBinder;
import app.binding2.PairBinder;

import com.valravo.sister.R;

public class MemberAuthBinding extends UserAuthBinding2 implements FormBinder.FormHandler, ClickBinder.ClickHandler, PairBinder.PairHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar needs an id entry here; the title text and auth view come from slots 2
        // and 1.
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    /**
     * Bits: 0x1 canSubmit value, 0x2 verificationSent value, 0x4 view model, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final app.listener.FormListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final app.listener.ResultListener mCallback1;

    public MemberAuthBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MemberAuthBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves one observer slot for each Boolean LiveData.
        super(bindingComponent, root, 2
            , (com.kotlin.view.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.kotlin.member.ui.widget.UserAuthView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.authView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.binding2.FormBinder(this, 2);
        mCallback3 = new app.binding2.ClickBinder(this, 3);
        mCallback1 = new app.binding2.PairBinder(this, 1);
        // Runs after all three listeners exist, because the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (227 == variableId) {
            setViewModel((com.kotlin.member.viewmodel.UserAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.member.viewmodel.UserAuthViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and the 0xe masks, so a new model re-reads and
            // re-registers both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateLiveDataRegistration calls: 0 for canSubmit, 1 for
        // verificationSent.
        switch (localFieldId) {
            case 0 :
                return onFirstLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSecondLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Boolean> canSubmitLiveData, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true lets the base class request a rebind, and
        // any other id causes none.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Boolean> verificationSentLiveData, int fieldId) {
        // Same rule for slot 1, setting bit 0x2.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean canSubmitUnbox = false;
        boolean verificationSentLiveDataUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> canSubmitLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> verificationSentLiveData = null;
        com.kotlin.member.viewmodel.UserAuthViewModel viewModel = this.viewModel;
        java.lang.Boolean canSubmitLiveDataGetValue = null;
        java.lang.Boolean verificationSentLiveDataGetValue = null;

        // 0xf matches any bit; the inner masks split the work per LiveData.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is canSubmit, model or full rebind. For example, flags of 0x2 alone skip this
            // block and leave the title's selected state as it is.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.canSubmitLiveData
                    canSubmitLiveData = viewModel.getCanSubmitLiveData();
                }
                // Registration follows the current model's LiveData. With no model the slot is
                // cleared and the value below stays null.
                updateLiveDataRegistration(0, canSubmitLiveData);

                // read viewModel.canSubmitLiveData.getValue()
                canSubmitLiveDataGetValue = (canSubmitLiveData != null ? canSubmitLiveData.getValue() : null);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // leaves the title unselected.
                canSubmitUnbox = androidx.databinding.ViewDataBinding.safeUnbox(canSubmitLiveDataGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.verificationSentLiveData
                    verificationSentLiveData = viewModel.getVerificationSentLiveData();
                }
                updateLiveDataRegistration(1, verificationSentLiveData);

                // read viewModel.verificationSentLiveData.getValue()
                verificationSentLiveDataGetValue = (verificationSentLiveData != null ? verificationSentLiveData.getValue() : null);
                // Same unboxing: null becomes false before it reaches the auth view.
                verificationSentLiveDataUnbox = androidx.databinding.ViewDataBinding.safeUnbox(verificationSentLiveDataGetValue);
            }
        }
        // Listeners are attached only on a full rebind. They read viewModel when the event fires,
        // so swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setOnClickListener(mCallback3);
            this.authView.setRequestPhoneVerificationApi(mCallback1);
            this.authView.setUserAuthDataChanges(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.kotlin.base.binding.ViewBindings2.setSelected(this.titleText, canSubmitUnbox);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs on every change of the verificationSent value, on a model swap and on a full
            // rebind, always with the unboxed value, so false is delivered as well as true.
            this.authView.onPhoneVerificationResponse(verificationSentLiveDataUnbox);
        }
    }
    // callback 2
    @Override
    public final void onFormSubmitted(int sourceId , java.lang.String id, java.lang.String password, java.lang.String name, java.lang.String phone, boolean foreign) {
        // viewModel
        com.kotlin.member.viewmodel.UserAuthViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelNotNull = false;



        // With no model set, the submitted form values are dropped.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {



            viewModel.updateSignUpInfo(id, password, name, phone, foreign);
        }
    }
    // callback 3
    @Override
    public final void onViewClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        com.kotlin.member.viewmodel.UserAuthViewModel viewModel = this.viewModel;



        // With a null model the title click does nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {



            viewModel.clickUserAuthBtn();
        }
    }
    // callback 1
    @Override
    public final void onPairSelected(int sourceId , java.lang.String key, java.lang.String value) {
        // viewModel
        com.kotlin.member.viewmodel.UserAuthViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelNotNull = false;



        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {



            // key and value pass through unchanged from the auth view.
            viewModel.requestPhoneVerification(key, value);
        }
    }
}
