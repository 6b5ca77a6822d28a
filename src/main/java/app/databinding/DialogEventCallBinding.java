/*
 * Fills a dialog's title and subtitle texts from two string variables. The icon, body text and two
 * buttons are only located and passed to the superclass; nothing is bound to them here.
 * setPrimaryText and setSecondaryText set bits 0x1 and 0x2 and request a rebind, and
 * executeBindings writes each text only when its own bit or the full-rebind bit 0x4 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogEventCallBinding extends ButtonTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // These four views are found by resource id and land in slots 3 to 6 of the seven-slot
        // array, while slots 0 to 2 are found by binding tags.
        viewIdMap.put(com.valravo.sister.R.id.iconImg, 3);
        viewIdMap.put(com.valravo.sister.R.id.contentTxt, 4);
        viewIdMap.put(com.valravo.sister.R.id.cancelBtn, 5);
        viewIdMap.put(com.valravo.sister.R.id.callBtn, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so the binding is pending until the first executeBindings clears
     * it.
     */
    private long dirtyFlags = -1L;
    public DialogEventCallBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private DialogEventCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valravo.sister.cell.element.button.CellButton) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; because the flags become 0x4, both texts are written then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 93 and 76 are accepted, and each must carry a String or the cast throws; a null
        // value empties the matching text on the next pass.
        if (93 == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else if (76 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryText(@Nullable java.lang.String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable java.lang.String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during binding schedules
            // another pass and its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String primaryText = this.primaryText;
        java.lang.String secondaryText = this.secondaryText;
        // Example: after setPrimaryText alone the flags are 0x1; 0x1 & 0x6 is 0, so the subtitle
        // is left alone, while 0x1 & 0x5 is 1, so the title is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, secondaryText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, primaryText);
        }
    }
}
