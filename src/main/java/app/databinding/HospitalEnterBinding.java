/*
 * Binds a HospitalListViewModel to a search-and-list screen. The view model's loading,
 * hospital-list and filter LiveData drive the swipe-refresh indicator, the visibility of
 * contentLayout, the search view and the RecyclerView adapter. Each LiveData change, setViewModel
 * call or invalidateAll only ORs a bit into dirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose masks
 * match. In the other direction, four listener objects built in the constructor are given this
 * binding and a source id, and onRefresh2, onViewClick and onFilterChanged forward to whichever
 * view model is current when they run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valravo.sister.R;
import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.hospital.enter.model.EnterRequestHospital;
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilter;
import com.kotlin.hospital.enter.ui.EnterRequestHospitalSearchView;
import com.kotlin.hospital.enter.viewmodel.HospitalListViewModel;
import com.kotlin.view.Toolbar;

import java.util.List;

import app.binding2.ClickBinder;
import app.binding2.FilterBinder;
import app.binding2.RefreshBinder;
import filter.callback.EnterHospitalFilterListener;
import hospital.enter.binding.EnterBindingAdapters;

public class HospitalEnterBinding extends EnterHospitalSearchBinding implements RefreshBinder.RefreshHandler, ClickBinder.ClickHandler, FilterBinder.FilterHandler {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views that bind no expression to slots 5 to 8 of the bindings array. Slots 0
     * to 4 are found through the layout tags that the constructor clears.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 5);
        viewIds.put(R.id.emptyImg, 6);
        viewIds.put(R.id.emptyTxt, 7);
        viewIds.put(R.id.retryBtn, 8);
    }

    /**
     * Bits are 0x1 for refreshing (slot 0), 0x2 for loading (slot 1), 0x4 for the hospital list
     * (slot 2), 0x8 for the filter (slot 3), 0x10 for the view model and 0x20 for full
     * invalidation. The constructor's invalidateAll replaces the starting -1L. Bits 0x40 to 0x800
     * are set only on the local copy inside executeBindings and never reach this field.
     */
    private long dirtyFlags = -1L;
    /**
     * The four listener fields are built once in the constructor, each with a fixed source id:
     * operation 1, region 2, text 3, refresh 4. The handler methods either switch on that id or
     * ignore it.
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    @Nullable
    private final View.OnClickListener regionClickListener;
    @Nullable
    private final EnterHospitalFilterListener textChangeListener;
    @Nullable
    private final View.OnClickListener operationClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings collects the layout's 9 views into an array, and the private constructor casts
     * its indexes to the view types.
     */
    public HospitalEnterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    /**
     * Each field-change handler owns one bit. Only fieldId 0 marks the bit and returns true, which
     * makes the library schedule a rebind. Any other fieldId returns false and changes nothing.
     */
    private boolean onHospitalListChange(LiveData<List<EnterRequestHospital>> hospitalList, int fieldId) {
        if (fieldId != 0)
            return false;


        // The lock keeps this OR from interleaving with the take-and-clear of dirtyFlags in
        // executeBindings.
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onLoadingChange(LiveData<Boolean> loading, int fieldId) {
        if (fieldId != 0)
            return false;


        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * 0x1 is read only under mask 0x31, so a change here updates the swipe-refresh indicator and
     * nothing else.
     */
    private boolean onRefreshingChange(LiveData<Boolean> refreshing, int fieldId) {
        if (fieldId != 0)
            return false;


        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * 0x8 falls in masks 0x3c and 0x38, so a new filter re-runs setHospitalList and setFilterView
     * but leaves contentLayout visibility alone.
     */
    private boolean onFilterChange(LiveData<EnterRequestHospitalFilter> filter, int fieldId) {
        if (fieldId != 0)
            return false;


        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * sourceId is not read, so any refresh source calls loadJapanHospitals. If no view model is
     * set, the call does nothing.
     */
    @Override
    public final void onRefresh2(int sourceId) {
        HospitalListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadJapanHospitals();
        }
    }

    /**
     * 0x10 is in every data mask, so the next pass re-reads all four LiveData from the new model
     * and moves each slot's observer onto them. Listeners are not re-attached because the handlers
     * read mViewModel at call time.
     */
    @Override
    public void setViewModel(@Nullable HospitalListViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the field in one locked step means a change arriving mid-pass sets a
        // fresh bit for the next pass instead of being lost. The local variable shadows the field,
        // so derived bits stay local.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HospitalListViewModel viewModel = mViewModel;
        boolean refreshingGet = false;
        boolean loadingGet = false;
        LiveData<List<EnterRequestHospital>> viewModelGetHospitalList = null;
        List<EnterRequestHospital> hospitalListValue = null;
        EnterRequestHospitalFilter viewModelGetFilterValue = null;
        boolean filterNotEqualsNull = false;

        // 0x3f covers every bit that an observer or setter can set. The derived bits 0x40 to 0x800
        // can only arise inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is 0x20|0x10|0x1. Slot 0 is registered on getLoading(), the same LiveData that
            // slot 1 uses below, so the refresh indicator follows the loading value.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewModelGetRefreshing = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(0, viewModelGetRefreshing);
                // safeUnbox turns a null value, or a missing LiveData, into false.
                refreshingGet = ViewDataBinding.safeUnbox(viewModelGetRefreshing != null ? viewModelGetRefreshing.getValue() : null);
            }
            // 0x36 is 0x20|0x10|0x4|0x2. Loading is recomputed when either loading or the list
            // changes, because both feed the empty-layout decision.
            if ((dirtyFlags & 0x36L) != 0) {
                LiveData<Boolean> viewModelGetLoading = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(1, viewModelGetLoading);
                loadingGet = ViewDataBinding.safeUnbox(viewModelGetLoading != null ? viewModelGetLoading.getValue() : null);
                // 0x800 (not loading) or 0x400 (loading) records the outcome that gates the
                // list-emptiness check further down.
                if (!loadingGet) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // 0x3c is 0x20|0x10|0x8|0x4. The list and filter are read together because
            // setHospitalList takes both the list and the empty text derived from the filter.
            if ((dirtyFlags & 0x3cL) != 0) {
                LiveData<EnterRequestHospitalFilter> viewModelGetFilter = null;
                if (viewModel != null) {
                    viewModelGetHospitalList = viewModel.getHospitals();
                    viewModelGetFilter = viewModel.getFilterData();
                }
                updateLiveDataRegistration(2, viewModelGetHospitalList);
                updateLiveDataRegistration(3, viewModelGetFilter);
                if (viewModelGetHospitalList != null) {
                    hospitalListValue = viewModelGetHospitalList.getValue();
                }
                if (viewModelGetFilter != null) {
                    viewModelGetFilterValue = viewModelGetFilter.getValue();
                }
                // With no view model, both LiveData are null, so the filter counts as absent and
                // 0x40 is chosen.
                filterNotEqualsNull = (viewModelGetFilterValue) != (null);
                if (filterNotEqualsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        String filterKeyword = (dirtyFlags & 0x80L) != 0 && viewModelGetFilterValue != null ? viewModelGetFilterValue.getKeyword() : null;
        boolean hospitalListEmpty = false;
        // This runs only while loading is false; otherwise hospitalListEmpty stays false. The list
        // is fetched again because a change to loading alone (0x2) skips the 0x3c branch. A null
        // list counts as not empty.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                viewModelGetHospitalList = viewModel.getHospitals();
            }
            updateLiveDataRegistration(2, viewModelGetHospitalList);
            if (viewModelGetHospitalList != null) {
                hospitalListValue = viewModelGetHospitalList.getValue();
            }
            if (hospitalListValue != null) {
                hospitalListEmpty = hospitalListValue.isEmpty();
            }
        }
        // the keyword of the current filter, or the default empty text when there is no filter
        String emptyText = (dirtyFlags & 0x3cL) != 0
                ? (filterNotEqualsNull ? filterKeyword : searchedList.getResources().getString(R.string.empty))
                : null;
        // This VISIBLE default is never applied, because contentLayout is updated only under the
        // same 0x36 mask that assigns a real value.
        int emptyLayoutVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x36L) != 0) {
            // the empty layout shows only when loading is not set and the list is empty
            boolean showEmpty = !loadingGet && hospitalListEmpty;
            if (showEmpty) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            // Example: loading false and an empty list gives VISIBLE. Loading false with 3
            // hospitals, loading true with any list, or a null list all give GONE.
            emptyLayoutVisibility = showEmpty ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x36L) != 0) {
            this.contentLayout.setVisibility(emptyLayoutVisibility);
        }
        // The search view gets the current filter value, or null when there is no view model or no
        // filter value.
        if ((dirtyFlags & 0x38L) != 0) {
            this.searchView.setFilterView(viewModelGetFilterValue);
        }
        // 0x20 comes only from invalidateAll, so these four listeners are attached once, on the
        // first pass after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.searchView.setOnOperationFilterClick(operationClickListener);
            this.searchView.setOnRegionFilterClick(regionClickListener);
            this.searchView.setOnTextChanged(textChangeListener);
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // With no view model, this receives null for the model and the list, and the default
            // empty string because no filter exists.
            EnterBindingAdapters.setHospitalList(this.searchedList, viewModel, emptyText, hospitalListValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Under 0x31 only, so changes to the list or the filter never touch the refresh
            // indicator.
            this.swipeRefresh.setRefreshing(refreshingGet);
        }
    }

    /**
     * Id 1 comes from operationClickListener and id 2 from regionClickListener, as built in the
     * constructor. Other ids, or a null view model, do nothing.
     */
    @Override
    public final void onViewClick(int sourceId, View view) {
        HospitalListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        if (sourceId == 1) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onOperationFilterClicked();
            }
        }
        else if (sourceId == 2) {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onRegionFilterClicked();
            }
        }
    }

    /**
     * sourceId is not read. The filter object is handed to filterHospitals as received.
     */
    @Override
    public final void onFilterChanged(int sourceId, EnterRequestHospitalFilter filter) {
        HospitalListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.filterHospitals(filter);
        }
    }
    /**
     * Derived bits never reach the field, so this reports only changes from observers or setters
     * that no pass has yet handled.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This assigns 0x20 rather than ORing it, which drops other pending bits. No update is lost,
     * because every mask used in executeBindings includes 0x20.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Slot numbers match the first argument of each updateLiveDataRegistration call in
     * executeBindings. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRefreshingChange((LiveData<Boolean>) object, fieldId);
            case 1:
                return onLoadingChange((LiveData<Boolean>) object, fieldId);
            case 2:
                return onHospitalListChange((LiveData<List<EnterRequestHospital>>) object, fieldId);
            case 3:
                return onFilterChange((LiveData<EnterRequestHospitalFilter>) object, fieldId);
        }
        return false;
    }

    /**
     * Only id 227, the same id setViewModel notifies, is accepted. Other ids return false so the
     * caller can tell the variable does not belong here. A non-null object of another type fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (227 == variableId) {
            setViewModel((HospitalListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The argument 4 is the number of LiveData slots. setTag(null) clears the tags mapBindings
     * used to find the bound views. The listeners are built before invalidateAll so that the first
     * pass attaches non-null ones.
     */
    private HospitalEnterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (ImageView) bindings[6], (ConstraintLayout) bindings[4],
                (TextView) bindings[7], (EnterRequestHospitalSearchView) bindings[1], (RecyclerView) bindings[3],
                (SwipeRefreshCustom) bindings[2], (TextView) bindings[8], (Toolbar) bindings[5]);
        this.contentLayout.setTag(null);
        this.searchView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchedList.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        refreshListener = new RefreshBinder(this, 4);
        regionClickListener = new ClickBinder(this, 2);
        textChangeListener = new FilterBinder(this, 3);
        operationClickListener = new ClickBinder(this, 1);
        invalidateAll();
    }

}
