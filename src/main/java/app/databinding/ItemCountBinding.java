/*
 * Binds a header that shows a Long item count in its title text, formatted through a string
 * resource and wrapped in parentheses. setValue stores the count, sets bit 0x1 and requests a
 * rebind. executeBindings later rewrites the text when the value changed or a full rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;

public class ItemCountBinding extends ItemCountBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 2);
    }

    private final ConstraintLayout mboundView0;
    // bit 0x1: value, 0x2: full rebind
    private long dirtyFlags = -1L;


    public ItemCountBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slot 1 the tagged title view. Slot 2 is the view found by the
        // titleText id. Slots 1 and 2 are handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);

        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x2 marks a full rebind. It lies inside the 0x3 mask that executeBindings tests, so
            // the text is rebuilt even if no value has been set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 52 is accepted, and setValue passes that same id to
        // notifyPropertyChanged. Any other id returns false.
        if (52 == variableId) {
            setValue((Long) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValue(@Nullable Long value) {
        this.value = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a setValue call during this pass
            // requests a fresh rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Long value = this.value;
        String countText = null;

        // 0x3 covers a value change and a full rebind. The count is the format argument of
        // items_count, and the result is wrapped in parentheses. For example, if the resource
        // formats 12 as "12 items", the title reads "(12 items)".
        if ((dirtyFlags & 0x3L) != 0) {
            // "(" + formatted item count + ")"
            countText = ("(" + titleView.getResources().getString(R.string.items_count, value)) + ")";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, countText);
        }
    }
}
