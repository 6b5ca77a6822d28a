/*
 * Fills a pair of title and value text views from an OperationDetail. The detail's name goes to
 * the title view, and its price, formatted with Locale.JAPAN, goes to the value view. setDetail
 * marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings redraws both texts when either
 * bit is set. No listeners or observed fields are involved, so setDetail is the only way data
 * enters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kotlin.hospital.enter.model.OperationDetail;

import java.util.Locale;

public class OperationDetailBinding2 extends OperationDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // state field ID
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 142 is the only variable id handled. Any other id returns false.
        if (142 == variableId) {
            setDetail((com.kotlin.hospital.enter.model.OperationDetail) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // state field ID
        long dirtyFlags = 0;
        synchronized (this) {
            // store state value and reset
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        com.kotlin.hospital.enter.model.OperationDetail detail = mDetail;
        // Both texts start null, so a null detail clears the views instead of leaving the old
        // text.
        java.lang.String detailValue = null;
        java.lang.String detailName = null;

        // extended state fields
        if ((dirtyFlags & 0x3L) != 0 && detail != null) {
            // Locale.JAPAN is passed whatever the device locale is.
            detailValue = detail.formatPrice(Locale.JAPAN);
            detailName = detail.getName();
        }

        // fields
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, detailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, detailValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 lies inside the 0x3 mask, so a full refresh redraws both texts.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    public OperationDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view count is 3: the root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 , sIncludes, sViewsWithIds));
    }
    private OperationDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDetail(@Nullable OperationDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }


}
