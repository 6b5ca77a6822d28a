/*
 * Binds one bundle row of a treatment product list: an index label, description, name and price
 * texts, two dividers, and a pair of buttons whose visibility flips on a Boolean flag. Five
 * setters each store a variable, set one dirty bit and request a rebind. executeBindings snapshots
 * and clears the mask under the lock, derives texts and visibilities for the bits that changed,
 * and applies them. Three click callbacks tagged 1 to 3 are attached on a full rebind and dispatch
 * through onViewClick, which reads the current item and listeners at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

@SuppressWarnings("unchecked")
public class TreatmentBundleBinding2 extends TreatmentBundleBinding implements app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // These views have ids but no bound expressions. They take slots 10 and 11 of the 12-slot
        // array, so the superclass can still receive them as fields.
        viewIdMap.put(R.id.contents, 10);
        viewIdMap.put(R.id.vatIncludedTxt, 11);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TreatmentBundleBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    private TreatmentBundleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view that mapBindings placed at that index. Slot 0 is the root
        // layout, which is assigned separately below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.valravo.sister.cell.element.button.CellButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.valravo.sister.cell.element.button.CellButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.descText.setTag(null);
        this.actionButton.setTag(null);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleTxt.setTag(null);
        setRootTag(root);
        // The ids must match the cases in onViewClick. The callbacks are created
        // before invalidateAll(), which schedules the bind that installs them on the views.
        mCallback1 = new app.binding2.ClickBinder(this, 1);
        mCallback2 = new app.binding2.ClickBinder(this, 2);
        mCallback3 = new app.binding2.ClickBinder(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone passes every mask tested in executeBindings (0x21, 0x30 and
                // 0x20), so assigning it forces a complete bind and drops the other pending bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask starts as all ones, so a binding that has never run executeBindings reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns the variable is not part of this
        // layout.
        if (56 == variableId) {
            setBundleItem((com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem.BundleItem) variable);
        }
        else if (81 == variableId) {
            setSelectedBundleItems((callback.Callback<com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem.BundleItem>) variable);
        }
        else if (48 == variableId) {
            setBundleItems((callback.Callback<com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem.BundleItem>) variable);
        }
        else if (154 == variableId) {
            setBundleCallback((kotlin.jvm.functions.Function1<com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel, kotlin.Unit>) variable);
        }
        else if (102 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBundleItem(@Nullable com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem.BundleItem BundleItem) {
        this.bundle = BundleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setSelectedBundleItems(@Nullable callback.Callback<com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem.BundleItem> SelectedBundleItems) {
        this.selectListener = SelectedBundleItems;
        synchronized(this) {
            // The listener setters only mark their bit. No mask in executeBindings reacts to 0x2,
            // 0x4 or 0x8 alone, because onViewClick reads these fields directly when a click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setBundleItems(@Nullable callback.Callback<com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem.BundleItem> BundleItems) {
        this.detailListener = BundleItems;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setBundleCallback(@Nullable kotlin.jvm.functions.Function1<com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel, kotlin.Unit> BundleCallback) {
        this.bundleClickListener = BundleCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.vatIncluded = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so only the setters and invalidateAll schedule work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared while the lock is held, so bits set by a setter during this bind
            // survive for the next pass.
            mDirtyFlags = 0;
        }
        com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem.BundleItem bundleItem = this.bundle;
        java.lang.Boolean checked = this.vatIncluded;
        com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel bundleItemData = null;
        com.kotlin.hospital.treatmentmenu.data.model.response.AlvoNix bundleItemDataPrice = null;
        java.lang.String bundleItemDataTitle = null;
        java.lang.String bundleItemDataName = null;
        java.lang.String bundleItemDataPriceDisplayPrice = null;
        java.lang.String bundleItemDataPriceText = null;
        java.lang.String bundleItemIndexText = null;
        boolean bundleItemDataPriceNull = false;
        int bundleItemLastVisibility = 0;
        int bundleItemFirstVisibility = 0;
        int checkedActionButtonVisibility = 0;
        int checkedSecondaryButtonVisibility = 0;

        // Mask 0x21 runs when the bundle item changes or on a full bind. A null item leaves data
        // null, last false and index 0. That gives null title and name, subtitle "1", an empty
        // price text and both dividers GONE.
        if ((dirtyFlags & 0x21L) != 0) {
            boolean bundleItemLast = false;
            int bundleItemIndex = 0;

                if (bundleItem != null) {
                    // read bundle.data
                    bundleItemData = bundleItem.getData();
                    // read bundle.last
                    bundleItemLast = bundleItem.isLast();
                    // read bundle.index
                    bundleItemIndex = bundleItem.getIndex();
                }
                if(bundleItemLast) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                if (bundleItemData != null) {
                    // read bundle.data.title
                    bundleItemDataTitle = bundleItemData.getDescription();
                    // read bundle.data.price
                    bundleItemDataPrice = bundleItemData.getPrice();
                    // read bundle.data.name
                    bundleItemDataName = bundleItemData.getName();
                }

                // read bundle.last ? View.VISIBLE : View.GONE
                bundleItemLastVisibility = bundleItemLast ? android.view.View.VISIBLE : android.view.View.GONE;
                // For example, index 0 with last false gives subtitle "1", firstDivider GONE and
                // secondDivider GONE. Index 2 with last true gives "3" and both dividers VISIBLE.
                boolean bundleItemFirst = bundleItemIndex == 0;
                if(bundleItemFirst) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                bundleItemDataPriceNull = bundleItemDataPrice == null;
                // read bundle.index + 1
                bundleItemIndexText = java.lang.String.valueOf(bundleItemIndex + 1);
                // read bundle.index == 0 ? View.GONE : View.VISIBLE
                bundleItemFirstVisibility = bundleItemFirst ? android.view.View.GONE : android.view.View.VISIBLE;
                // Bit 0x100 records that a price object exists. The displayPrice read below
                // requires both this bit and a non-null price.
                if(bundleItemDataPriceNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag shows actionButton and
            // hides secondaryButton. True swaps them.
            boolean checkedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if(checkedUnboxed) {
                    dirtyFlags |= 0x80L | 0x2000L;
            }
            else {
                    dirtyFlags |= 0x40L | 0x1000L;
            }
            // read checked ? View.VISIBLE : View.GONE
            checkedSecondaryButtonVisibility = checkedUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
            // read checked ? View.GONE : View.VISIBLE
            checkedActionButtonVisibility = checkedUnboxed ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Runs only in a pass where the bundle item was processed and had a price; otherwise
        // displayPrice stays null.
        if ((dirtyFlags & 0x100L) != 0 && bundleItemDataPrice != null) {
            // read bundle.data.price.displayPrice
            bundleItemDataPriceDisplayPrice = bundleItemDataPrice.getDisplayPrice();
        }
        // A missing price puts an empty string in descText rather than null. A present price shows
        // displayPrice exactly as returned.
        if ((dirtyFlags & 0x21L) != 0) {
            // read bundle.data.price == null ? "" : bundle.data.price.displayPrice
            bundleItemDataPriceText = bundleItemDataPriceNull ? "" : bundleItemDataPriceDisplayPrice;
        }

        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bundleItemDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, bundleItemDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, bundleItemDataPriceText);
            this.firstDivider.setVisibility(bundleItemLastVisibility);
            this.secondDivider.setVisibility(bundleItemFirstVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, bundleItemIndexText);
        }
        // The three callbacks are final and never replaced, so they are attached only on a full
        // bind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback3);
            this.titleTxt.setOnClickListener(mCallback1);
        }
        // The two buttons always get opposite visibilities, so exactly one of them is shown after
        // each bind of the flag.
        if ((dirtyFlags & 0x30L) != 0) {
            this.actionButton.setVisibility(checkedActionButtonVisibility);
            this.secondaryButton.setVisibility(checkedSecondaryButtonVisibility);
        }
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickBinder in the constructor: 1 for titleTxt, 2 for
        // actionButton and 3 for secondaryButton.
        switch(sourceId) {
            case 1: {
                callback.Callback<com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem.BundleItem> selectListener = this.selectListener;
                com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem.BundleItem bundle = this.bundle;
                // The current item goes to the select listener even when it is null. Only a
                // missing listener skips the call.
                if (selectListener != null) {
                    selectListener.onResult(bundle);
                }
                break;
            }
            case 2: {
                com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem.BundleItem bundle = this.bundle;
                callback.Callback<com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem.BundleItem> detailListener = this.detailListener;
                if (detailListener != null) {
                    detailListener.onResult(bundle);
                }
                break;
            }
            case 3: {
                kotlin.jvm.functions.Function1<com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel, kotlin.Unit> bundleClickListener = this.bundleClickListener;
                com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem.BundleItem bundle = this.bundle;
                // Unlike cases 1 and 2, a null item skips the call, because this listener receives
                // the item's data rather than the item.
                if (bundleClickListener != null && bundle != null) {
                    bundleClickListener.invoke(bundle.getData());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bundleItem
        flag 1 (0x2L): selectedBundleItems
        flag 2 (0x4L): bundleItems
        flag 3 (0x8L): bundleCallback
        flag 4 (0x10L): checked
        flag 5 (0x20L): null
    flag mapping end*/
}
