/*
 * Drives a payment result screen from three LiveData streams of the host view model and from its
 * purchase. Each stream has its own field slot and dirty bit: price is slot 0 (0x1), flag slot 1
 * (0x2) and loading slot 2 (0x4), while setViewModel sets 0x8 and invalidateAll sets 0x10.
 * executeBindings rereads a stream only when that stream's bit, the model bit or the full-pass bit
 * is set, and then updates only the views that depend on it. flag drives the animation, loading
 * the progress bar, and price the container visibility, while the purchase pricing fills
 * amountText. Two ClickBinder listeners, attached on a full pass, lead to onViewClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaymentNormalBinding2 extends PaymentNormalBinding implements app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three views that have ids but no bindings to slots 7, 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valravo.sister.R.id.completeTitle, 7);
        sViewsWithIds.put(com.valravo.sister.R.id.totalPriceTitle, 8);
        sViewsWithIds.put(com.valravo.sister.R.id.descriptionLayout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.core.widget.ContentLoadingProgressBar progressBar;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener payClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;

    public PaymentNormalBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: slot 0 is the root, slot 6 the progress bar, and the rest belong to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PaymentNormalBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: the price, flag and loading LiveData, in slots 0 to 2.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.valravo.sister.cell.element.button.CellButton) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.animationView.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The progress bar is held here, not in the superclass, because it is bound only in this
        // class.
        this.progressBar = (androidx.core.widget.ContentLoadingProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.payButton.setTag(null);
        this.noticeText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // listeners
        payClickListener = new app.binding2.ClickBinder(this, 2);
        // Both listeners are created once and reused on every full pass.
        cancelClickListener = new app.binding2.ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-pass bit. It is part of every mask below (0x19, 0x1a, 0x1c,
                // 0x18), so a full pass recomputes every view and also attaches the listeners.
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

    /**
     * Each change handler sets only its own bit, so one stream's emission touches only its views.
     * For example, a price emission gives 0x1, and 0x1 & 0x1a and 0x1 & 0x1c are both 0, so flag
     * and loading are not reread.
     */
    private boolean onChangeViewModelPrice(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slots given to updateLiveDataRegistration: price 0, flag 1, loading
        // 2. The bit order differs, because flag sets 0x2 and loading sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrice((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 227 is accepted; any other id returns false. A wrong value type makes the cast
        // throw.
        if (227 == variableId) {
            setViewModel((com.kotlin.payment.normal.viewmodel.PaymentHostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.payment.normal.viewmodel.PaymentHostViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new model rereads all three streams and the purchase.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlag = null;
        // Despite its name, this holds the unboxed price value. It stays 0 when the model, the
        // LiveData or its value is null.
        int viewModelLoadingBoxVisibilityAndroidxLifecycleLiveDataIntegerGetValue = 0;
        java.lang.String viewModelPurchaseGetPricingFormatNetPrice = null;
        com.kotlin.payment.normal.viewmodel.PaymentHostViewModel viewModel = this.viewModel;
        boolean viewModelLoadingShowFull = false;
        boolean viewModelIsProcessingGetValue = false;
        int viewModelLoadingAnimationViewVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        com.kotlin.purchase.data.model.response.PurchasePrice viewModelPurchaseGetPricing = null;
        com.kotlin.purchase.data.model.response.Purchase viewModelPurchase = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPrice = null;

        // 0x1f covers bits 0 to 4, so any change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is price 0x1, model 0x8 and full pass 0x10 combined.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.price
                            viewModelPrice = viewModel.getPrice();
                        }
                        // Passing a null LiveData here, when there is no model, drops the observer
                        // on the previous price stream.
                        updateLiveDataRegistration(0, viewModelPrice);


                        // safeUnbox turns a null value into 0.
                        if (viewModelPrice != null) {
                            // read viewModel.price.getValue()
                            viewModelLoadingBoxVisibilityAndroidxLifecycleLiveDataIntegerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrice.getValue());
                        }
                }
                // 0x1a is flag 0x2, model 0x8 and full pass 0x10 combined.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.flag
                            viewModelFlag = viewModel.getFlag();
                        }
                        updateLiveDataRegistration(1, viewModelFlag);


                        // A null flag value unboxes to false, so setAnimationPlaying receives
                        // false.
                        if (viewModelFlag != null) {
                            // read viewModel.flag.getValue()
                            viewModelIsProcessingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlag.getValue());
                        }
                }
                // 0x1c is loading 0x4, model 0x8 and full pass 0x10 combined.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateLiveDataRegistration(2, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.loading.getValue()
                            viewModelLoadingShowFull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                        }
                    // The 0x40 and 0x20 branch bits go only into the local copy. For example,
                    // loading true adds 0x40, and the ternary below gives View.VISIBLE.
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelLoadingShowFull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                        viewModelLoadingAnimationViewVisibilityViewVISIBLEViewGONE = ((viewModelLoadingShowFull) ? (View.VISIBLE) : (View.GONE));
                }
                // purchase is a plain getter, not LiveData. It is read only when the view model is
                // set or everything is invalidated, so later changes to the purchase or its
                // pricing do not reach amountText.
                if((dirtyFlags & 0x18L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.purchase
                            viewModelPurchase = viewModel.getPurchase();
                        }


                        if(viewModelPurchase != null) {
                            // read viewModel.purchase.pricing
                            viewModelPurchaseGetPricing = viewModelPurchase.getPricing();
                        }


                        // A missing purchase or pricing leaves null text in amountText.
                        if(viewModelPurchaseGetPricing != null) {
                            // read viewModel.purchase.pricing.formatNetPrice()
                            viewModelPurchaseGetPricingFormatNetPrice = viewModelPurchaseGetPricing.formatNetPrice();
                        }
                }
        }
        // The animation is updated only when flag, the model or a full pass changes.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.kotlin.base.binding.LottieBindings.setAnimationPlaying(this.animationView, viewModelIsProcessingGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The container receives the price integer as its visibility value. For example, a
            // price of 0 or an unset price gives 0, which is View.VISIBLE.
            this.container.setVisibility(viewModelLoadingBoxVisibilityAndroidxLifecycleLiveDataIntegerGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null or false loading value hides the progress bar with View.GONE.
            this.progressBar.setVisibility(viewModelLoadingAnimationViewVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners are fixed objects, so only the full-pass bit attaches them.
            this.payButton.setOnClickListener(payClickListener);
            this.noticeText.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // This runs on the model bit or the full-pass bit, so amountText keeps the pricing
            // text read at that time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelPurchaseGetPricingFormatNetPrice);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int id, android.view.View arg) {
        // Id 2 is payClickListener and runs goHomeAfterFailure. Id 1 is cancelClickListener and
        // runs goPurchaseAfterPayment. viewModel is read into a local once, and a click with no
        // view model set does nothing.
        switch(id) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.kotlin.payment.normal.viewmodel.PaymentHostViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goHomeAfterFailure();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.kotlin.payment.normal.viewmodel.PaymentHostViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goPurchaseAfterPayment();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.price
        flag 1 (0x2L): viewModel.flag
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
