/*
 * Binds a purchase detail screen to a PurchaseDetailViewModel. Four LiveData values from it drive
 * the option list, the action button's enabled state and label, and the progress bar.
 * executeBindings reads each LiveData from the current view model, registers it in a numbered slot
 * (0 items, 1 purchasable, 2 pay button text, 3 loading) and unwraps its value. A later change in
 * a slot arrives through onFieldChange, which sets that slot's dirty bit so only the matching
 * views refresh. Replacing the view model sets 0x10, which every mask includes, and clicking the
 * action button calls onPayClicked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

public class PurchaseBinding3 extends PurchaseBinding2 implements app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is id-mapped, at slot 4. Slots 0 to 3 are the root, the option list,
        // the action button and the progress bar, whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public PurchaseBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PurchaseBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, matching the LiveData slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.valravo.sister.cell.element.button.CellButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.kotlin.view.Toolbar) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (androidx.core.widget.ContentLoadingProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        this.optionList.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.binding2.ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone starts the first pass. Each inner mask (0x31, 0x32, 0x34, 0x38)
                // includes it, so every block runs once.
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
        // Only id 227 is recognized, and it goes to setViewModel. Other ids return false, and a
        // value of the wrong type fails at the cast.
        if (227 == variableId) {
            setViewModel((com.kotlin.purchase.viewmodel.PurchaseDetailViewModel) variable);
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
            // 0x10 makes every block re-read its LiveData from the new model. With a null model,
            // every slot passes null to updateLiveDataRegistration and every value stays at its
            // default of null or false.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Ids outside 0 to 3
        // fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemsLiveData((androidx.lifecycle.LiveData<java.util.List<purchase.state.PurchaseState>>) object, fieldId);
            case 1 :
                return onChangeFlagLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVisibleLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemsLiveData(androidx.lifecycle.LiveData<java.util.List<purchase.state.PurchaseState>> ItemsLiveData, int fieldId) {
        // Only fieldId 0 marks slot 0 dirty, with 0x1, which reruns the 0x31 block to rebind the
        // option list. Any other fieldId returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> FlagLiveData, int fieldId) {
        // 0x2 reruns the 0x32 block, which refreshes the button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLiveData(androidx.lifecycle.LiveData<java.lang.String> TitleLiveData, int fieldId) {
        // 0x4 reruns the 0x34 block, which refreshes the button label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> VisibleLiveData, int fieldId) {
        // 0x8 reruns the 0x38 block, which refreshes the progress bar visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Taken and cleared under the lock, so a LiveData change arriving mid-pass sets a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        com.kotlin.purchase.viewmodel.PurchaseDetailViewModel viewModel = this.mViewModel;
        java.util.List<purchase.state.PurchaseState> viewModelPurchaseItemsValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPayButtonText = null;
        boolean viewModelVisibleValueBoxViewModelVisibleGone = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
        java.lang.Boolean viewModelPurchasableValue = null;
        boolean viewModelPurchasableValueAndroidxDatabindingViewDataBindingSafeUnbox = false;
        java.lang.Boolean viewModelVisibleValue = null;
        java.lang.String viewModelPayButtonTextValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPurchasable = null;
        androidx.lifecycle.LiveData<java.util.List<purchase.state.PurchaseState>> viewModelPurchaseItems = null;

        // 0x3f covers every input bit from 0x1 to 0x20. The inner checks narrow this to the one
        // LiveData each bit concerns, plus the view model and full-invalidate bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.purchaseItems
                        viewModelPurchaseItems = viewModel.getPurchaseItems();
                    }
                    // Registers slot 0 even with null, which drops whatever LiveData was observed
                    // there before. A later change to the new LiveData returns through
                    // onFieldChange as slot 0.
                    updateLiveDataRegistration(0, viewModelPurchaseItems);


                    if (viewModelPurchaseItems != null) {
                        // read viewModel.purchaseItems.getValue()
                        viewModelPurchaseItemsValue = viewModelPurchaseItems.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.purchasable
                        viewModelPurchasable = viewModel.getPurchasable();
                    }
                    updateLiveDataRegistration(1, viewModelPurchasable);


                    // If purchasable or its value is null, safeUnbox gives false and the button is
                    // disabled further down.
                    if (viewModelPurchasable != null) {
                        // read viewModel.purchasable.getValue()
                        viewModelPurchasableValue = viewModelPurchasable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.purchasable.getValue())
                    viewModelPurchasableValueAndroidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPurchasableValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payButtonText
                        viewModelPayButtonText = viewModel.getPayButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelPayButtonText);


                    if (viewModelPayButtonText != null) {
                        // read viewModel.payButtonText.getValue()
                        viewModelPayButtonTextValue = viewModelPayButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelVisible = viewModel.getLoading();
                    }
                    // Slot 3 holds the loading LiveData. A null LiveData or null value unboxes to
                    // false.
                    updateLiveDataRegistration(3, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.loading.getValue()
                        viewModelVisibleValue = viewModelVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleValue);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelVisibleValueBoxViewModelVisibleGone = !androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleValue;
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The local holds the negation of loading, so the bar is VISIBLE only while loading is
            // true; false or null gives GONE.
            this.progressBar.setVisibility(((viewModelVisibleValueBoxViewModelVisibleGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidate, so replacing the view model does not reattach
            // it; the click reads the model field at click time.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Label and enabled state are separate blocks, so a label change (0x4) leaves the
            // enabled state untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelPayButtonTextValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            app.adapter.CellButtonBindingsKt.setCellButtonEnabled(this.actionButton, viewModelPurchasableValueAndroidxDatabindingViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both the view model and the list can be null here, for example before the items
            // LiveData has a value.
            app.purchase.binding.PurchaseBindingAdapters.bindPurchaseDetails(this.optionList, viewModel, viewModelPurchaseItemsValue);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel
		com.kotlin.purchase.viewmodel.PurchaseDetailViewModel viewModel = this.mViewModel;


		// The field is read at click time, so a model set after binding is used without a rebind.
		// A null model ignores the click.
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {




			viewModel.onPayClicked();
		}
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.purchaseItems
        flag 1 (0x2L): viewModel.purchasable
        flag 2 (0x4L): viewModel.payButtonText
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.loading is false
        flag 7 (0x80L): viewModel.loading is true
    flag mapping end*/
}
