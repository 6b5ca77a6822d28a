/*
 * Binds a hospital region filter screen made of a ConstraintLayout container and a RecyclerView
 * list, both held by the superclass. A HospitalFilterViewModel supplies a LiveData of
 * EnterRequestHospitalFilter. Its regions map, from parent items to their child items, is handed
 * together with the view model to FilterBindingAdapters.setRegionFilters. dirtyFlags bit 1 marks a
 * LiveData change, bit 2 a new view model and bit 4 a full invalidate, all read and cleared under
 * synchronized(this) by executeBindings. The LiveData is registered through
 * updateLiveDataRegistration on each pass so that later filter changes set bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.kotlin.hospital.enter.model.EnterRequestHospitalFilter;
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem;
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterParentItem;
import com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel;

import hospital.enter.binding.FilterBindingAdapters;

import java.util.LinkedHashMap;
import java.util.List;

public class FragmentEnterRequestHospitalRegionFilterBinding extends HospitalEnterBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public FragmentEnterRequestHospitalRegionFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root container and 1 the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0. Only fieldId 0 sets bit 1 and returns true,
     * so only then is a rebind scheduled.
     */
    private boolean onFilterChanged(LiveData<EnterRequestHospitalFilter> implAndroidArchLiveDataLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        LinkedHashMap<EnterRequestHospitalFilterParentItem, List<EnterRequestHospitalFilterItem>> filterRegions = null;
        LiveData<EnterRequestHospitalFilter> hospitalEnterViewModelFilterLiveDataFilter = null;
        long dirtyFlagsHospitalEnterViewModelFilterFilter;
        // Taking and zeroing the mask under one lock means bits set by a setter during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlagsHospitalEnterViewModelFilterFilter = dirtyFlags;
            dirtyFlags = 0;
        }
        HospitalFilterViewModel hospitalEnterViewModel = this.mHospitalEnterViewModel;
        EnterRequestHospitalFilter requestHospitalFilter = null;

        long dirtyFlagsOrHospitalEnterViewModelFilterFilter = dirtyFlagsHospitalEnterViewModelFilterFilter & 7;
        if (dirtyFlagsOrHospitalEnterViewModelFilterFilter != 0) {

            if (hospitalEnterViewModel != null) {
                hospitalEnterViewModelFilterLiveDataFilter = hospitalEnterViewModel.getFilter();
            }
            // Passing the current LiveData, or null when there is no view model, keeps the
            // observer on whichever filter source the view model now exposes.
            updateLiveDataRegistration(0, hospitalEnterViewModelFilterLiveDataFilter);


            if (hospitalEnterViewModelFilterLiveDataFilter != null) {
                requestHospitalFilter = hospitalEnterViewModelFilterLiveDataFilter.getValue();
            }


            if (requestHospitalFilter != null) {
                // filterRegions is a LinkedHashMap, so its entries keep insertion order. It stays
                // null when the view model, the LiveData or its value is null.
                filterRegions = requestHospitalFilter.getRegions();
            }
        }
        if ((dirtyFlagsOrHospitalEnterViewModelFilterFilter) != 0) {
            // Called for any of bits 1, 2 or 4, including with a null regions map.
            FilterBindingAdapters.setRegionFilters(this.list, hospitalEnterViewModel, filterRegions);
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
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        switch (localFieldId) {
            case 0: {
                fieldChanged = onFilterChanged((LiveData) object, fieldId);
                break;
            }
        }
        return fieldChanged;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 227 is accepted; it is the same id the setter reports through
        // notifyPropertyChanged.
        if (227 == variableId) {

            setHospitalEnterViewModel((HospitalFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHospitalEnterViewModel(@Nullable HospitalFilterViewModel hospitalEnterViewModel) {
        this.mHospitalEnterViewModel = hospitalEnterViewModel;

        synchronized(this) {
            // Example: after a completed pass the mask is 0. This makes it 2, and 2 & 7 != 0 makes
            // the next pass re-read the filter.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }


    private FragmentEnterRequestHospitalRegionFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the filter LiveData at index 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        container.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
