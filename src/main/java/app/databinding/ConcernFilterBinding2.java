/*
 * Binds a list of concern filters, the selected body-part filter and a two-argument callback onto
 * one RecyclerView. Each setter stores its value, raises one dirty bit, notifies observers and
 * schedules a rebind. executeBindings then snapshots and clears the bits under the lock and, if
 * any bit was set, passes all three current values to HomeBindingAdapters.bindConcernList in one
 * call. The constructor ends in invalidateAll, so the first pass binds the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import home.binding.HomeBindingAdapters;
import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter;
import com.kotlin.home.data.model.response.ConcernSearchFilter;

import java.util.List;

public class ConcernFilterBinding2 extends ConcernFilterBinding  {

    /**
     * With no included layouts and no id map, mapBindings fills two slots: the root
     * ConstraintLayout at 0 and the RecyclerView at 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ConcernFilterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ConcernFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value with bit 3 alone, and 0x8 still
        // passes the 0xf test, so the list is bound even if no variable was ever set.
        invalidateAll();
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
        // Each known variable id routes to its typed setter; an unknown id returns false and
        // changes nothing.
        if (43 == variableId) {
            setFilters((List<ConcernSearchFilter>) variable);
        }
        else if (39 == variableId) {
            setBodyPartFilter((ConcernBodyPartSearchFilter) variable);
        }
        else if (105 == variableId) {
            setFilterCallback((kotlin.jvm.functions.Function2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBodyPartFilter(@Nullable ConcernBodyPartSearchFilter BodyPartFilter) {
        this.mBodyPartFilter = BodyPartFilter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setFilters(@Nullable List<ConcernSearchFilter> Filters) {
        this.mFilters = Filters;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setFilterCallback(@Nullable kotlin.jvm.functions.Function2<ConcernBodyPartSearchFilter, ConcernSearchFilter, kotlin.Unit> FilterCallback) {
        this.mFilterCallback = FilterCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside one lock means a setter running during this pass
        // sets its bit after the snapshot, so that change is kept for the next pass rather than
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ConcernSearchFilter> filters = this.mFilters;
        ConcernBodyPartSearchFilter bodyPartFilter = this.mBodyPartFilter;
        kotlin.jvm.functions.Function2<ConcernBodyPartSearchFilter, ConcernSearchFilter, kotlin.Unit> filterCallback = this.mFilterCallback;
        // Mask 0xf covers bits 0 to 3, so any single change rebinds everything. For example,
        // setFilters leaves 0x1, and 0x1 & 0xf is nonzero, so bindConcernList receives the new
        // filters together with the current body-part filter and callback.
        if ((dirtyFlags & 0xfL) != 0) {
            HomeBindingAdapters.bindConcernList(this.list, filters, bodyPartFilter, filterCallback);
        }
    }
    // dirty flag; bit 0: filters, bit 1: bodyPartFilter, bit 2: filterCallback, bit 3: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
