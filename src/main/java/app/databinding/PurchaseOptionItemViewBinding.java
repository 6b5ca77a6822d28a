/*
 * Binds one PurchaseOption into a row. setPurchaseOption stores the option, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings reads and clears the flags under the lock, then writes the
 * option's content into priceView and its checked state into the root's selected flag. Both writes
 * share one condition, so the text and the selection always change together.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kotlin.purchase.data.model.response.PurchaseOption;

/**
 * One purchase option row (layout purchase_option_item_view): the option's content in priceView, and
 * the row selected while the option is checked. Bit 0x1 is the option, 0x2 full invalidation.
 */
public class PurchaseOptionItemViewBinding extends PurchaseOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Overwritten with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public PurchaseOptionItemViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root (0) and the text (1).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PurchaseOptionItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes only the text view. The root is kept here because executeBindings
        // sets its selected state.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits, because 0x2 alone makes executeBindings rewrite both the text
            // and the selection.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 171 is the only id accepted; any other id returns false.
        if (171 == variableId) {
            setPurchaseOption((PurchaseOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPurchaseOption(@Nullable PurchaseOption PurchaseOption) {
        this.mPurchaseOption = PurchaseOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both writes below use the same option even if the setter runs again.
        PurchaseOption option = mPurchaseOption;
        // A null option shows no text and an unselected row.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, option != null ? option.getContent() : null);
            // Example: an option whose getChecked() is true leaves the root selected. Setting an
            // unchecked option sets bit 0x1 again, and the next pass clears the selection.
            this.mboundView0.setSelected(option != null && option.getChecked());
        }
    }
}
