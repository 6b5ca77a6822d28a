/*
 * Binds a point-redemption input row to a PurchaseDetailViewModel and a PurchaseState.PointModel.
 * The view model's LiveData for selection, button text and point text drive the edit field and
 * submit button. Text typed in the field flows back through ViewModelTextWatcher, and a submit
 * click toggles redemption. Setters and LiveData change callbacks set bits in mDirtyFlags under
 * the object lock, and executeBindings copies, clears and applies them. Bits 0x1, 0x2 and 0x4 are
 * the three observed LiveData; 0x8 is the view model, 0x10 the input model and 0x20 a full
 * refresh.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valravo.sister.R;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.purchase.viewmodel.PurchaseDetailViewModel;
import app.binding2.ClickBinder;
import app.purchase.binding.PurchaseBindingAdapters;
import purchase.state.PurchaseState;

public class PurchaseInputBinding2 extends PurchaseInputBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title view is found by id, at slot 4, and it carries no binding expression.
        sViewsWithIds.put(R.id.titleTxt, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private PurchaseInputBinding2.ViewModelTextWatcher mViewModelInputEditandroidTextTextChanged;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    // OnClickListener interface methods
    @Override
    public final void onViewClick(int variable, View view) {
        // The view model is read when the click happens; with none set, the click does nothing.
        com.kotlin.purchase.viewmodel.PurchaseDetailViewModel viewModel = mViewModel;
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        // viewModel.toggleRedeemPoint()
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleRedeemPoint();
        }
    }
    public PurchaseInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PurchaseInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observed LiveData slots, matching local ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (AppCompatEditText) bindings[1]
            , (TextView) bindings[3]
            , (Button) bindings[2]
            , (TextView) bindings[4]
            );
        this.inputEdit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hintText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every mask in executeBindings (0x29, 0x2a, 0x28, 0x2c, 0x30
                // and 0x20), so every view is rebound.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 227 routes to the view model and 56 to the input model; any other id returns false.
        if (227 == variableId) {
            setViewModel((com.kotlin.purchase.viewmodel.PurchaseDetailViewModel) variable);
        }
        else if (56 == variableId) {
            setInputModel((purchase.state.PurchaseState.PointModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.purchase.viewmodel.PurchaseDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x29, 0x2a, 0x28 and 0x2c. A new view model therefore rereads and
            // re-registers all three LiveData and refreshes the color and the watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setInputModel(@Nullable purchase.state.PurchaseState.PointModel InputModel) {
        this.mInputModel = InputModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a LiveData registered through updateLiveDataRegistration changes. The local id
        // picks the dirty bit: 0 selection, 1 button text, 2 point text. An unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRedeemPointSelected((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRedeemButtonText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelRedeemPoint((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRedeemPointSelected(MutableLiveData<Boolean> ViewModelRedeemPointSelected, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedeemButtonText(MutableLiveData<String> ViewModelRedeemButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedeemPoint(MutableLiveData<String> ViewModelRedeemPoint, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        com.kotlin.purchase.viewmodel.PurchaseDetailViewModel viewModel = mViewModel;
        java.lang.String inputModelFormatPoint = null;
        LiveData<Boolean> viewModelRedeemPointSelected = null;
        LiveData<String> viewModelRedeemButtonText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRedeemPointSelectedGetValue = false;
        java.lang.String viewModelRedeemButtonTextGetValue = null;
        int viewModelRedeemPointColor = 0;
        java.lang.String viewModelRedeemPointGetValue = null;
        LiveData<String> viewModelRedeemPoint = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRedeemPointSelectedGetValueViewB = false;
        purchase.state.PurchaseState.PointModel inputModel = mInputModel;
        ViewModelTextWatcher viewModelInputEditandroidTextTextChanged = null;

        // Mask 0x2f covers the three LiveData bits, the view model and a full refresh. A change to
        // the input model alone (0x10) skips this whole block.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.redeemPointSelected
                        viewModelRedeemPointSelected = viewModel.getRedeemPointSelected();
                    }
                    // Registration is updated even when the LiveData is null, which replaces
                    // whatever slot 0 observed before.
                    updateLiveDataRegistration(0, viewModelRedeemPointSelected);
                    // read viewModel.redeemPointSelected.value
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRedeemPointSelectedGetValue = ViewDataBinding.safeUnbox(viewModelRedeemPointSelected != null ? viewModelRedeemPointSelected.getValue() : null);
                    // read !viewModel.redeemPointSelected.value
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRedeemPointSelectedGetValueViewB = !androidxDatabindingViewDataBindingSafeUnboxViewModelRedeemPointSelectedGetValue;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.redeemButtonText
                        viewModelRedeemButtonText = viewModel.getRedeemButtonText();
                    }
                    updateLiveDataRegistration(1, viewModelRedeemButtonText);
                    if (viewModelRedeemButtonText != null) {
                        viewModelRedeemButtonTextGetValue = viewModelRedeemButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if(viewModel != null) {
                    // read viewModel.redeemPointColor
                    viewModelRedeemPointColor = viewModel.getRedeemPointColor();
                    // Set only when a view model exists. Otherwise the watcher stays null and the
                    // color stays 0, and both are still applied below.
                    viewModelInputEditandroidTextTextChanged = (mViewModelInputEditandroidTextTextChanged == null) ? (mViewModelInputEditandroidTextTextChanged = new ViewModelTextWatcher()) : mViewModelInputEditandroidTextTextChanged;
                    viewModelInputEditandroidTextTextChanged = viewModelInputEditandroidTextTextChanged.bindViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.redeemPoint
                        viewModelRedeemPoint = viewModel.getRedeemPoint();
                    }
                    updateLiveDataRegistration(2, viewModelRedeemPoint);
                    if (viewModelRedeemPoint != null) {
                        // read viewModel.redeemPoint.value
                        viewModelRedeemPointGetValue = viewModelRedeemPoint.getValue();
                    }
            }
        }
        // A change to the input model (0x10) or a full refresh reformats the hint text; a null
        // model gives null text.
        if ((dirtyFlags & 0x30L) != 0) {
                // read inputModel?.formatPoint()
                inputModelFormatPoint = (inputModel) != (null) ? inputModel.formatPoint() : null;
        }

        if ((dirtyFlags & 0x29L) != 0) {
            this.inputEdit.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelRedeemPointSelectedGetValueViewB);
            ViewBindings2.setSelected(this.submitButton, androidxDatabindingViewDataBindingSafeUnboxViewModelRedeemPointSelectedGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            PurchaseBindingAdapters.setTextIfChanged(this.inputEdit, viewModelRedeemPointGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Only the after-text-changed slot is filled. The watcher is re-pointed on each view
            // model change, so typed text reaches the current view model.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, viewModelInputEditandroidTextTextChanged, null);
            this.submitButton.setTextColor(viewModelRedeemPointColor);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, inputModelFormatPoint);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener is attached only on a full refresh, which the constructor
            // performs once.
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, viewModelRedeemButtonTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private com.kotlin.purchase.viewmodel.PurchaseDetailViewModel value;
        /**
         * Returns null when given no view model, so the adapter would install no watcher;
         * otherwise returns this instance.
         */
        public ViewModelTextWatcher bindViewModel(com.kotlin.purchase.viewmodel.PurchaseDetailViewModel value) {
            this.value = value;
            return (value == null) ?null: this;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Listener - ViewModel.onRedeemPointInput
            this.value.onRedeemPointInput(s);
        }
    }
}
