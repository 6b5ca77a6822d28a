/*
 * Shows one hospital filter option as a text view whose text and selected state come from an
 * EnterRequestHospitalFilterItem, and sends taps to a HospitalFilterViewModel to toggle that item
 * within a SearchAxis. Each setter stores its value, sets its bit (1 for the view model, 2 for the
 * filter model, 4 for the filter item) and requests a rebind. executeBindings copies and clears
 * the bits and redraws only when the item bit or the full-invalidation bit 8 is set. The view
 * model and the filter model are read only when the view is tapped.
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

import app.binding2.ClickBinder;
import app.region.SearchAxis;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem;
import com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel;

public class HospitalFilterItemBinding extends EnterHospitalFilterBinding implements ClickBinder.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    /**
     * Holds all bits until the constructor's invalidateAll replaces them with 8.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;

    public HospitalFilterItemBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: 0 is the root layout and 1 is the title text view handed to the superclass.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, viewIdMap));
    }

    private HospitalFilterItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 0 means no observables are registered, so onFieldChange never has a change to
        // report.
        super(bindingComponent, view, 0, (TextView) objects[1]);
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Index 1 is the only click source here, and onViewClick does not check it.
        this.clickListener = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String filterName = null;
        com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem filterItem = this.mFilterItem;
        boolean isSelected = false;

        // Mask 12 is item bit 4 plus invalidation bit 8. For example, setFilterItem alone leaves 4
        // and 4 & 12 = 4, so text and selection refresh; setViewModel alone leaves 1 and 1 & 12 =
        // 0, so nothing is redrawn.
        long flags = dirtyFlags & 12;
        // A null item binds null text and a selected state of false.
        if (flags != 0 && filterItem != null) {
            filterName = filterItem.getName();
            isSelected = filterItem.isSelected();
        }
        // The listener goes on the title view, not on the root, and is attached only on a full
        // invalidation because it reads the current fields when tapped.
        if ((dirtyFlags & 8) != 0) {
            this.titleView.setOnClickListener(this.clickListener);
        }

        if (flags != 0)
            TextViewBindingAdapter.setText(this.titleView, filterName);
        if (flags != 0)
            ViewBindings2.setSelected(this.titleView, isSelected);
    }

    @Override
    public final void onViewClick(int index, View view) {
        // Read at tap time so the latest setter values are used; a null filter model or item is
        // passed on as it is, while a null view model makes the tap do nothing.
        HospitalFilterViewModel viewModel = this.mViewModel;
        SearchAxis filterModel = this.mFilterModel;
        EnterRequestHospitalFilterItem filterItem = this.mFilterItem;
        boolean isHandlerNotNull = viewModel != null;
        if (isHandlerNotNull) {
            viewModel.toggleFilterItem(filterModel, filterItem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Each known id goes to its typed setter; an unknown id returns false.
        if (227 == variableId) {
            setViewModel((com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel) variable);
        } else if (78 == variableId) {
            setFilterModel((app.region.SearchAxis) variable);
        } else if (104 == variableId) {
            setFilterItem((com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFilterModel(@Nullable app.region.SearchAxis FilterModel) {
        this.mFilterModel = FilterModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setFilterItem(@Nullable com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem FilterItem) {
        this.mFilterItem = FilterItem;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is outside mask 12, so a new view model only schedules a bind that redraws
            // nothing.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
}
