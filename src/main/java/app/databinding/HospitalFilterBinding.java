package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.kotlin.hospital.enter.model.EnterRequestHospitalFilter;

import hospital.enter.binding.FilterBindingAdapters;

/**
 * Passes the filter's operations map from the view model to the list adapter and rebinds whenever
 * the filter LiveData emits.
 */
public class HospitalFilterBinding extends HospitalEnterBinding4 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds = null;

    public HospitalFilterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root layout and the list, both found by tag.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sparseViewIds));
    }
    private HospitalFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData field; index 0 is the view model's filter.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means full rebind, 0x2 that the view model changed, 0x1 that the filter
                // emitted; any of them, mask 0x7, rebinds the list.
                mDirtyFlags = 0x4L;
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
        // 227 is the viewModel variable id; other ids return false.
        if (227 == variableId) {
            setViewModel((com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel ViewModel) {
        this.enterViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFilterChanged((LiveData<com.kotlin.hospital.enter.model.EnterRequestHospitalFilter>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change, marks the filter dirty.
     */
    private boolean onFilterChanged(LiveData<EnterRequestHospitalFilter> Filter, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.kotlin.hospital.enter.model.EnterRequestHospitalFilter> viewModelFilter = null;
        com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel viewModel = this.enterViewModel;
        java.util.LinkedHashMap<com.kotlin.hospital.enter.model.EnterRequestHospitalFilterParentItem, java.util.List<com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem>> filterGetOperations = null;
        com.kotlin.hospital.enter.model.EnterRequestHospitalFilter filterValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                        // read viewModel.filter
                        viewModelFilter = viewModel.getFilter();
                }
                // Runs with null too, dropping the observer on a previous view model's filter.
                updateLiveDataRegistration(0, viewModelFilter);


                if (viewModelFilter != null) {
                        // read viewModel.filter.getValue()
                        filterValue = viewModelFilter.getValue();
                }


                // A missing view model, filter or filter value at any step leaves the operations
                // null.
                if (filterValue != null) {
                        // read viewModel.filter.getValue().getOperations()
                        filterGetOperations = filterValue.getOperations();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter gets the view model as it is, possibly null, along with the operations
            // map.
            FilterBindingAdapters.setOperationFilters(this.listView, viewModel, filterGetOperations);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
