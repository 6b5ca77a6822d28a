/*
 * Holds a static empty-state layout: a scroll view root containing a layout, an image and a text.
 * It accepts a HospitalViewModel variable but reads nothing from it, so executeBindings only
 * clears pending flags and rebinding never changes the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

public class EmptyStateBinding2 extends HospitalV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.emptyLayout, 1);
        viewsWithIds.put(R.id.emptyImg, 2);
        viewsWithIds.put(R.id.emptyTxt, 3);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    // bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public EmptyStateBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: index 0 is the scroll view root, and indices 1 to 3 are the
        // views mapped by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass only clears the flags, after which hasPendingBindings
        // reports false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 227 is accepted, so setting the view model variable succeeds even though
            // setViewModel stores nothing.
            if (227 == variableId) {
                setViewModel((com.kotlin.hospital.v2.viewmodel.HospitalViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    private EmptyStateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange reporting every change as ignored.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
            this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
            this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.hospital.v2.viewmodel.HospitalViewModel ViewModel) {
        // this layout binds nothing from the view model
    }
}
