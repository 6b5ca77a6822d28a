/*
 * Shows a purchase count in one TextView that is also the root view. setCount stores the Long,
 * sets bit 0x1 and requests a rebind. executeBindings formats the count into the count-format
 * string whenever bit 0x1 or the full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;

public class PurchaseCountBinding extends CountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 count, 0x2 full rebind. The constructor's invalidateAll replaces the initial
     * all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PurchaseCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot: the root TextView at index 0, which is also countText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PurchaseCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long count = mCount;
        java.lang.String countFormatText = null;

        // Mask 0x3 is count or full rebind. The count is passed as the format argument of the
        // string resource, and the formatted text is applied in the step below.
        if ((dirtyFlags & 0x3L) != 0) {

                // read @string/total_consultation_purchase_count_format with count
                countFormatText = countText.getResources().getString(R.string.total_consultation_purchase_count_format, count);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.countText, countFormatText);
        }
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 206, the one setCount notifies, is accepted; any other id returns
            // false.
            if (206 == variableId) {
                setCount((java.lang.Long) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.Long count) {
        // The count is stored before the bit is set, so the pass that sees 0x1 reads the new
        // value.
        this.mCount = count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }


}
