/*
 * Wires the button of an empty-state layout to a replaceable click listener. The constructor
 * builds one ClickBinder with this object as its handler and source id 1, and the first binding
 * pass installs it on the button. onViewClick, the ClickHandler method, reads the current
 * clickListener field at click time. setClickListener only raises bit 0, which executeBindings
 * never tests, so a new listener takes effect through that read rather than through a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;
import com.valravo.sister.R;
import com.valravo.sister.cell.element.button.CellButton;

public class EmptyStateBinding extends CellButtonImageBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyImg, 2);
        sViewsWithIds.put(R.id.emptyTxt, 3);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback71;

    public EmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CellButton) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.button.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the listener object already exists when the first pass
        // attaches it.
        mCallback71 = new ClickBinder(this, 1);
        invalidateAll();
    }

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
        if (26 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 1, raised by invalidateAll, installs the listener, so it is attached once per
        // full invalidation; a clickListener change (bit 0) leaves the button untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback71);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerIsNotNull = false;

            // With no listener set, the click is dropped with no effect.
            clickListenerIsNotNull = (clickListener) != (null);
        if (clickListenerIsNotNull) {
            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag; bit 0: clickListener, bit 1: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
