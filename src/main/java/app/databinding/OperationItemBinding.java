/*
 * Binds one operation row: an Operation supplies a price string formatted for Locale.JAPAN and a
 * name. The position and a HospitalDetailViewModel are read only when the row is clicked, which
 * calls selectOperation with the position. Setters set bits 0x1 position, 0x2 operation and 0x4
 * view model, with 0x8 for full invalidation, then request a rebind. executeBindings takes and
 * clears the bits and updates the two texts or attaches the click listener as they require.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;

import com.valravo.sister.R;

public class OperationItemBinding extends HospitalOperationBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // moveBtn and divider have no binding expressions; they fill slots 3 and 4 of the 5-slot
        // array and are passed to the superclass.
        sViewsWithIds.put(R.id.moveBtn, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // dirty flags
    private long mDirtyFlags = -1L;

    public OperationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OperationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.decreaseText.setTag(null);
        this.increaseText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observed slots, so only the setters can mark this binding
        // dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids other than 99, 141 and 227 return false.
        if (99 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (141 == variableId) {
            setOperation((com.kotlin.hospital.enter.model.Operation) variable);
        }
        else if (227 == variableId) {
            setViewModel((com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            // Position and view model bits select no view update; their values are read only at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setOperation(@Nullable com.kotlin.hospital.enter.model.Operation Operation) {
        this.operation = Operation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter call during this pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // operation
        com.kotlin.hospital.enter.model.Operation operation = this.operation;
        // operation.getLocalizedText(java.util.Locale.JAPAN)
        java.lang.String operationLocalizedText = null;
        // operation.getName()
        java.lang.String operationGetName = null;

        // 0xa means the operation changed or a full invalidation. With a null operation both
        // strings stay null and both text views get null text.
        if ((dirtyFlags & 0xaL) != 0 && operation != null) {
            operationLocalizedText = operation.formatPrice(java.util.Locale.JAPAN);
            operationGetName = operation.getName();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on full invalidation, since the listener depends on no variable.
            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // decreaseText receives the formatted price and increaseText the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.decreaseText, operationLocalizedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.increaseText, operationGetName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = this.position;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel viewModel = this.viewModel;

        // Without a view model the click is dropped; otherwise the stored position is passed as
        // is, null included.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectOperation(position);
        }
    }
}
