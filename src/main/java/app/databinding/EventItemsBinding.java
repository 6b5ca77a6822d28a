/*
 * Binds a layout whose root linear layout holds three event item views, found through an
 * id-to-slot table and handed to the parent binding's constructor. It has no variables:
 * setVariable accepts every id, onFieldChange ignores field changes, and executeBindings only
 * clears the dirty flag, so a rebind writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.view.EventItemViewV2;

public class EventItemsBinding extends SearchAllTabEventBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.firstItemView, 1);
        EventItemsBinding.sViewsWithIds.put(R.id.secondItemView, 2);
        EventItemsBinding.sViewsWithIds.put(R.id.thirdItemView, 3);
    }
    
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    
    public EventItemsBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The count 4 is the array size, the root plus the three items.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, EventItemsBinding.sIncludes, EventItemsBinding.sViewsWithIds));
    }
    
    private EventItemsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (EventItemViewV2)array[1], (EventItemViewV2)array[2], (EventItemViewV2)array[3]);
        // -1 marks every bit dirty until invalidateAll below resets the flags to 1.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (LinearLayout)array[0]).setTag((Object)null);
        // The root's plain tag is cleared first, then setRootTag ties this binding to the root
        // view.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until the next
            // executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returning true for any id tells the caller the variable was accepted, although nothing
        // is stored.
        return true;
    }
}
