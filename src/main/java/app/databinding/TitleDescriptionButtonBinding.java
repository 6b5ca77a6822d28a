/*
 * Binds a layout holding a title, a description and a CellButton so that taps on the button reach
 * a View.OnClickListener given to setClickListener. The constructor unpacks the mapped views and
 * creates a ClickBinder with this handler and source id 1, which executeBindings attaches to the
 * button. Setters set bits in pendingFlags under the object's lock and request a rebind, and
 * executeBindings swaps those bits out under the same lock. onViewClick reads mClickListener at
 * tap time, so a new listener takes effect without re-attaching anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.button.CellButton;

public class TitleDescriptionButtonBinding extends ClickListenerBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Maps the id-only views to array slots: title to 2 and description to 3. Slots 0 and 1, the
     * root and the button, are filled from their binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {viewIdMap.put(R.id.title, 2);viewIdMap.put(com.valravo.sister.R.id.description, 3);
    
    }
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final CellButton button;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public TitleDescriptionButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    /**
     * The super call declares 0 observable fields, so nothing is registered and every change
     * report returns false.
     */
    @Override     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         switch (localFieldId) {
     }
        
        return false;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        // Locked because executeBindings reads and clears pendingFlags under the same monitor; a
        // bit set here is either seen by that pass or kept for the next one.
        synchronized(this) {
            pendingFlags |= 0x1;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
        pendingFlags = 0;
        }
        // Bit 0x2 comes from invalidateAll. After that the button keeps the same ClickBinder, and
        // later listener changes reach taps through mClickListener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback14);
        }
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
    /**
     * The field initializer runs before the constructor body, where invalidateAll replaces this
     * all-ones value with 0x2.
     */
    private  long pendingFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {        synchronized(this) {                pendingFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {        synchronized(this) {
        return pendingFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 130, the id setClickListener notifies, is accepted; other ids return false, and
        // a non-listener value for 130 throws ClassCastException.
        if (130 == variableId) {            setClickListener((android.view.View.OnClickListener) variable);        }        else {            variableSet = false;        }            return variableSet;    }

    private TitleDescriptionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3], (TextView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.button = (CellButton) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll requests the first rebind, in which executeBindings
        // attaches it.
        mCallback14 = new ClickBinder(this, 1);
        invalidateAll();
    }
}
