/*
 * Ties an EditText to a TextEditor in both directions. The editor's text is pushed into the field
 * through EditTextBindings' debounced text setter, and the field's debounced changes are written
 * back through textChangeListener into setText. A click on the field calls clear() on the current
 * editor. Bit 0x1 of mDirtyFlags marks a new editor and 0x2 a full refresh; both are guarded by
 * the object lock and consumed by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;
import com.kotlin.base.binding.EditTextBindings;
import com.kotlin.hospital.treatmentproduct.viewmodel.TextEditor;

public class TreatmentProductInputBinding extends SearchBarViewHolderBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the root and the edit field come from slots 0 and 1 filled
        // by mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EditText editText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback49;
    // Inverse Binding Event Handlers
    private InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of treatmentProduct.text
            //         is treatmentProduct.text = (java.lang.String) NewValue
            java.lang.String newValue = EditTextBindings.getDebouncedText(editText);
            // treatmentProduct
            com.kotlin.hospital.treatmentproduct.viewmodel.TextEditor treatmentProduct = mTreatmentProduct;
            // treatmentProduct != null
            boolean treatmentProductJavaLangObjectNull = (treatmentProduct) != (null);
            if (treatmentProductJavaLangObjectNull) {
                treatmentProduct.setText(newValue);
            }
        }
    };
    private long mDirtyFlags = -1L;

    // OnClickListener interface methods
    @Override
    public final void onViewClick(int variable, View view) {
        // The variable argument is ignored, since the only click listener here uses id 1.
        com.kotlin.hospital.treatmentproduct.viewmodel.TextEditor treatmentProduct = mTreatmentProduct;
        final boolean treatmentProductJavaLangObjectNull = treatmentProduct != null;
        // treatmentProduct.clear()
        if (treatmentProductJavaLangObjectNull) {
            treatmentProduct.clear();
        }
    }
    public TreatmentProductInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TreatmentProductInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No child views are passed to the parent, so the edit field is held in this class's own
        // field.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editText = (EditText) bindings[1];
        this.editText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches both masks 0x2 and 0x3, so the listeners are attached and the
                // text is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (156 == variableId) {
            setTreatmentProduct((com.kotlin.hospital.treatmentproduct.viewmodel.TextEditor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTreatmentProduct(@Nullable com.kotlin.hospital.treatmentproduct.viewmodel.TextEditor TreatmentProduct) {
        this.mTreatmentProduct = TreatmentProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.kotlin.hospital.treatmentproduct.viewmodel.TextEditor treatmentProduct = mTreatmentProduct;
        java.lang.String treatmentProductText = null;

        // Runs for a new editor or a full refresh. A null editor leaves the text null, and that
        // null is still pushed to the field below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (treatmentProduct != null) {
                    // read treatmentProduct.text
                    treatmentProductText = treatmentProduct.getText();
                }
        }

        // Both listeners are attached only on a full refresh, which the constructor performs once.
        // Later editor changes reuse them, because both read mTreatmentProduct when they fire.
        if ((dirtyFlags & 0x2L) != 0) {
            this.editText.setOnClickListener(mCallback49);
            EditTextBindings.setDebouncedTextAttrChanged(this.editText, textChangeListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            EditTextBindings.setDebouncedText(this.editText, treatmentProductText);
        }
    }
}
