/*
 * Holds the views of a product price row, namely a guide line, a consultation count, a purchase
 * button, a discounted price, a discount percent and a struck-through original price, without
 * binding any data to them. invalidateAll marks a bind as pending and schedules it.
 * executeBindings only clears that mark, so hasPendingBindings turns false again without any view
 * being touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.view.StrikeTextView;

public class ProductPriceBinding extends EventPurchaseButtonViewBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Six views are found by id and placed in slots 1 to 6; slot 0 is the root layout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.centerGuideLine, 1);
        viewIdMap.put(R.id.consultationCntTxt, 2);
        viewIdMap.put(R.id.purchaseBtn, 3);
        viewIdMap.put(R.id.discountedPriceTxt, 4);
        viewIdMap.put(R.id.discountPercentTxt, 5);
        viewIdMap.put(R.id.originalPriceTxt, 6);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ProductPriceBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots, one more than the highest index 6 in viewIdMap.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    private ProductPriceBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Arguments follow the superclass order, so the discount percent in slot 5 comes before
        // the discounted price in slot 4.
        super(bindingComponent, view, 0, (androidx.constraintlayout.widget.Guideline) objects[1], (android.widget.TextView) objects[2], (android.widget.TextView) objects[5], (android.widget.TextView) objects[4], (StrikeTextView) objects[6], (android.widget.TextView) objects[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending mark; no view is read or written.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the superclass received 0, so there is never a change to
        // handle.
        return false;
    }
}
