/*
 * Keeps two text inputs in two-way sync with the buyerName and buyerPhoneNumber LiveData of a
 * PurchaseState.BuyerInfo view state. Setting the view state, or a change in either LiveData, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-registers the LiveData it reads, and pushes their values into primaryInput and
 * secondaryInput. In the other direction, buyerNameWatcher and buyerPhoneWatcher copy typed text
 * back into the LiveData, and that write returns through onFieldChange as a new dirty bit. The
 * watchers are attached only on a full invalidation, which the constructor triggers once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

public class BuyerInfoFragmentBinding extends EditInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id. Slots 0 to 2 (the root
     * and both inputs) are not listed because they are found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.buyerInfoTitle, 3);
        sViewsWithIds.put(R.id.buyerNameTitle, 4);
        sViewsWithIds.put(R.id.buyerPhoneTitle, 5);
        sViewsWithIds.put(R.id.countryCodeInputLayout, 6);
        sViewsWithIds.put(R.id.countryCodeTxt, 7);
        sViewsWithIds.put(R.id.warningLayout, 8);
        sViewsWithIds.put(R.id.warningTitle, 9);
        sViewsWithIds.put(R.id.warningDesc, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener buyerNameWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs when primaryInput's text changes: reads its current text and stores it in
        // viewState.buyerName. If the view state or that LiveData is null, the text is dropped, so
        // typing before setViewState changes no state.
        @Override
        public void onChange() {
            // Inverse of viewState.buyerName.getValue()
            //         is viewState.buyerName.setValue(((java.lang.String) textString))
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(primaryInput);
            // localize variables for thread safety
            // viewState.buyerName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewStateBuyerName = null;
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;
            // viewState
            purchase.state.PurchaseState.BuyerInfo viewState = mViewState;
            // viewState.buyerName != null
            boolean viewStateBuyerNameJavaLangObjectNull = false;

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {

                viewStateBuyerName = viewState.getBuyerName();

                viewStateBuyerNameJavaLangObjectNull = (viewStateBuyerName) != (null);
                if (viewStateBuyerNameJavaLangObjectNull) {

                    // Setting the LiveData notifies the observer registered in slot 1 by
                    // executeBindings, which reaches onChangeViewStateBuyerName and marks bit 0x2,
                    // so the input is rebound with the value it just produced.
                    viewStateBuyerName.setValue(((java.lang.String) textString));
                }
            }
        }
    };
    /**
     * Same flow as buyerNameWatcher, but from secondaryInput into viewState.buyerPhoneNumber; its
     * write comes back as dirty bit 0x1 through slot 0.
     */
    private androidx.databinding.InverseBindingListener buyerPhoneWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewState.buyerPhoneNumber.getValue()
            //         is viewState.buyerPhoneNumber.setValue(((java.lang.String) textString))
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondaryInput);
            // localize variables for thread safety
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;
            // viewState
            purchase.state.PurchaseState.BuyerInfo viewState = mViewState;
            // viewState.buyerPhoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewStateBuyerPhoneNumber = null;
            // viewState.buyerPhoneNumber != null
            boolean viewStateBuyerPhoneNumberJavaLangObjectNull = false;

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {

                viewStateBuyerPhoneNumber = viewState.getBuyerPhoneNumber();

                viewStateBuyerPhoneNumberJavaLangObjectNull = (viewStateBuyerPhoneNumber) != (null);
                if (viewStateBuyerPhoneNumberJavaLangObjectNull) {

                    viewStateBuyerPhoneNumber.setValue(((java.lang.String) textString));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    public BuyerInfoFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 11-slot array, since the highest index used
        // is 10; the private constructor unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BuyerInfoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, one for each LiveData registered with ids 0 and
        // 1 in executeBindings. The casts fix which array slot feeds which superclass view field,
        // so they must agree with sViewsWithIds and the tagged slots 0 to 2.
        super(bindingComponent, root, 2, (TextView) bindings[3], (EditText) bindings[1], (TextView) bindings[4],
                (EditText) bindings[2], (TextView) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7],
                (TextView) bindings[10], (ConstraintLayout) bindings[8], (TextView) bindings[9]);
        // The tags used to locate these views are cleared once the views are captured.
        this.primaryInput.setTag(null);
        this.secondaryInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the watchers get attached and any values already in
        // the view state are shown.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 phone LiveData changed, 0x2 name LiveData changed, 0x4 view state replaced,
     * 0x8 full invalidation. Only 0x8 attaches the watchers, and it lies in both masks 0xd and
     * 0xe, so a full bind also rereads both LiveData.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 56 is accepted, and it is cast to BuyerInfo, so an object of another
        // type throws ClassCastException. Any other id returns false.
        if (56 == variableId) {
            setViewState((purchase.state.PurchaseState.BuyerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable purchase.state.PurchaseState.BuyerInfo ViewState) {
        // The field is written before the dirty bit is set, so a bind that follows sees the new
        // state. Bit 0x4 lies in both 0xd and 0xe, so both inputs are refreshed and both LiveData
        // re-registered.
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for buyerPhoneNumber
        // and 1 for buyerName. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewStateBuyerPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewStateBuyerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewStateBuyerPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewStateBuyerPhoneNumber, int fieldId) {
        // Only fieldId 0, which signals a change of the whole value, marks bit 0x1. Anything else
        // returns false and causes no rebind.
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
    private boolean onChangeViewStateBuyerName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewStateBuyerName, int fieldId) {
        // Mirrors the phone handler for the name LiveData, marking bit 0x2.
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change that has not been bound yet, means a
            // bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive while binding
        // runs set fresh bits for the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewState.buyerName
        androidx.lifecycle.MutableLiveData<java.lang.String> viewStateBuyerName = null;
        // viewState.buyerPhoneNumber.getValue()
        java.lang.String viewStateBuyerPhoneNumberGetValue = null;
        // viewState.buyerPhoneNumber
        androidx.lifecycle.MutableLiveData<java.lang.String> viewStateBuyerPhoneNumber = null;
        // viewState
        purchase.state.PurchaseState.BuyerInfo viewState = mViewState;
        // viewState.buyerName.getValue()
        java.lang.String viewStateBuyerNameGetValue = null;

        // Mask 0xf covers every bit. Example: setViewState alone leaves 0x4, which matches both
        // 0xd and 0xe, so both LiveData are read. A buyer-name edit leaves 0x2, which matches only
        // 0xe.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                            if (viewState != null) {
                                // read viewState.buyerPhoneNumber
                                viewStateBuyerPhoneNumber = viewState.getBuyerPhoneNumber();
                            }
                    // Runs even when the LiveData is null, so that slot 0 moves its observer to
                    // the current phone LiveData or stops observing one from a replaced view
                    // state.
                    updateLiveDataRegistration(0, viewStateBuyerPhoneNumber);

                            if (viewStateBuyerPhoneNumber != null) {
                                // read viewState.buyerPhoneNumber.getValue()
                                viewStateBuyerPhoneNumberGetValue = viewStateBuyerPhoneNumber.getValue();
                            }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                            if (viewState != null) {
                                // read viewState.buyerName
                                viewStateBuyerName = viewState.getBuyerName();
                            }
                    // Slot 1 gets the same treatment for the buyer name.
                    updateLiveDataRegistration(1, viewStateBuyerName);

                            if (viewStateBuyerName != null) {
                                // read viewState.buyerName.getValue()
                                viewStateBuyerNameGetValue = viewStateBuyerName.getValue();
                            }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // If the view state or its LiveData is null, the value stays null and is still passed
            // to the adapter.
            app.purchase.binding.PurchaseBindingAdapters.setTextIfChanged(this.primaryInput, viewStateBuyerNameGetValue);
        }
        // Bit 0x8 is set only by invalidateAll, so the watchers are attached at the first bind and
        // after any later full invalidation, not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.primaryInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , buyerNameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondaryInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , buyerPhoneWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives the phone value read above, or null when the view state or its LiveData is
            // missing.
            app.purchase.binding.PurchaseBindingAdapters.setTextIfChanged(this.secondaryInput, viewStateBuyerPhoneNumberGetValue);
        }
    }
}
