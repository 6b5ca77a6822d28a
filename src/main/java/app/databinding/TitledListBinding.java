/*
 * Binds a list of BeforeAfter items to a RecyclerView under a title. setItems stores the list,
 * marks bit 0x1 dirty and requests a rebind; executeBindings passes the list to
 * BindingAdapters.setItems when bit 0x1 or the full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import binding2.BindingAdapters;
import model.BeforeAfter;

import java.util.List;

public class TitledListBinding extends ItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // The title view is found by id into slot 2; nothing is bound to it here.
        sViewIds.put(R.id.titleTxt, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public TitledListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root layout, 1 the list and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewIds));
    }
    private TitledListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // The full rebind from invalidateAll hands the list to BindingAdapters.setItems on the
        // first pass, as null if setItems has not been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Only id 11 is accepted. A value that is not a List fails the cast, but the element type
        // is not checked at runtime because of generic erasure.
        if (11 == variableId) {
            setItems((java.util.List<model.BeforeAfter>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }






    @Override
    public void setItems(@Nullable java.util.List<model.BeforeAfter> Items) {
        // The list reference is kept as given and reaches the view only at the next
        // executeBindings.
        this.items = Items;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags under the lock keeps a setItems call made during binding for the
            // next pass.
            this.dirtyFlags = 0;
        }
        List<BeforeAfter> items = this.items;
        // 0x3 joins bit 0x1 (items) and 0x2 (full rebind).
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setItems(this.list, items);
        }
    }
}
