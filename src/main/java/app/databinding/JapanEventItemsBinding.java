/*
 * Concrete binding for a row of three event item views under a LinearLayout root. It extends
 * JapanSearchTabBinding and tracks only a dirty flag. The public constructor resolves the views
 * through mapBindings and hands them to the superclass. It then tags the root and schedules a
 * first pass through invalidateAll. That pass clears the flag and, with no variables declared,
 * writes nothing to the views.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

public class JapanEventItemsBinding extends JapanSearchTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This maps view ids to slots 1 to 3 of the bindings array; slot 0 is the root container.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // 4 total
        sViewsWithIds.put(R.id.firstItemView, 1);
        sViewsWithIds.put(R.id.secondItemView, 2);
        sViewsWithIds.put(R.id.thirdItemView, 3);
    }

    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * The flag starts at -1, which is non-zero, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long pendingFlags = -1;

    /**
     * @param bindingComponent The binding component to be used to construct this binding
     * @param view             The root view of the layout file this binding is based on
     */
    public JapanEventItemsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        // The count 4 sizes the array that mapBindings fills: one slot for the root and three for
        // the item views.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private JapanEventItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kotlin.event.japan.ui.widget.JapanEventItemView) bindings[1]
            , (com.kotlin.event.japan.ui.widget.JapanEventItemView) bindings[2]
            , (com.kotlin.event.japan.ui.widget.JapanEventItemView) bindings[3]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings relied on stops the container from being matched again
        // as a bound view.
        this.container.setTag(null);

        // The root is tagged before invalidateAll, so the binding can be found from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards pendingFlags, because invalidateAll and executeBindings may run on
        // different threads.
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass got 0 local fields, so there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 marks the binding clean; there are no view updates to apply.
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}
