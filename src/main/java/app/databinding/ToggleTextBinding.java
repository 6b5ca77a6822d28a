/*
 * Binds a single label two ways to a pair of a selected flag and a payment method. Forward, the
 * label shows the payment method's name and its selected state comes from the pair's first value.
 * Backward, textListener copies the label's selected state into the pair's first value whenever
 * the label reports a change. setSelectedState marks bit 0x1 and invalidateAll marks 0x2. The
 * inverse listener is attached only on a 0x2 pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.payment.SupportPayment;
import app.tags.Pair2;
import com.kotlin.base.binding.ViewBindings2;

public class ToggleTextBinding extends FlagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // Inverse Binding Event Handlers
        private InverseBindingListener textListener = new InverseBindingListener() {
            // Copies the label's selected state back into selectedState.first. If no pair is set, the
            // change is dropped.
            @Override
            public void onChange() {
                // Inverse of label.selected
                boolean callbackArg_0 = ViewBindings2.getSelected(label);
                // The field is read when the change happens, so the current pair is updated, not
                // the one bound earlier.
                Pair2<Boolean, SupportPayment> selectedState = ToggleTextBinding.this.selectedState;
                // selectedState != null
                boolean selectedStateJavaLangObjectNull = false;

                selectedStateJavaLangObjectNull = (selectedState) != (null);
                if (selectedStateJavaLangObjectNull) {
                    selectedState.setFirst((Boolean) (callbackArg_0));
                }
            }
        };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Two slots, both found by tag: the root at 0 and the label at 1.
     */
    public ToggleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToggleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // This runs after textListener is initialized, so the first pass can attach it.
        invalidateAll();
    }

    /**
     * Bit 0x2 matches the 0x3 mask and the 0x2 mask, so a full rebind also attaches the inverse
     * listener again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // binding variable id of the selected state
        if (56 == variableId) {
            setSelectedState((Pair2<Boolean,SupportPayment>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the pair marks only bit 0x1; the listener already attached keeps working because
     * it reads this field at change time.
     */
    @Override
    public void setSelectedState(@Nullable Pair2<Boolean,SupportPayment> SelectedState) {
        this.selectedState = SelectedState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // selectedState
        Pair2<Boolean,SupportPayment> selectedState = this.selectedState;
        // selectedState.label
        java.lang.String selectedStateLabelText = null;
        // selectedState.selected
        boolean selectedStateSelected = false;
        // A new pair or a full rebind reads both halves; a null pair leaves the first value and
        // the payment method null.
        if ((dirtyFlags & 0x3L) != 0) {
            Boolean selectedStateA = null;
            SupportPayment selectedStateLabel = null;
            if (selectedState != null) {
                // read selectedState.selected
                selectedStateA = selectedState.getFirst();
                // read selectedState.label
                selectedStateLabel = selectedState.getSecond();
            }
            // safeUnbox turns a null Boolean into false, so a missing or unset flag shows as not
            // selected.
            selectedStateSelected = ViewDataBinding.safeUnbox(selectedStateA);
            if (selectedStateLabel != null) {
                // Without a payment method the label text stays null.
                selectedStateLabelText = selectedStateLabel.getPayMethodName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, selectedStateLabelText);
            com.kotlin.base.binding.ViewBindings2.setSelected(this.label, selectedStateSelected);
        }
        // Attached on the full pass only, so plain setSelectedState calls do not register the
        // listener again.
        if ((dirtyFlags & 0x2L) != 0) {
            com.kotlin.base.binding.ViewBindings2.setSelectedAttrChangedListener(this.label, (androidx.databinding.InverseBindingListener)textListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
