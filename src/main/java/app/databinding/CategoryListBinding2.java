/*
 * Binds a category screen to a CategoryViewModel. Three LiveData values from the model drive an
 * event list in a RecyclerView and the selected regions on a location filter button, and the
 * signed-in member decides whether that button is visible. Each LiveData sits in its own observer
 * slot: 0 for categories, 1 for regions and 2 for events. A change reaches onFieldChange, which
 * sets the matching dirty bit, and the next executeBindings redraws only the views that depend on
 * it. A new view model re-reads and re-registers all three, and a click on the button goes to the
 * current model's openLocationFilter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ClickBinder;

import com.valravo.sister.R;

public class CategoryListBinding2 extends CategoryListBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Toolbar, swipe refresh and progress bar carry no expressions; they are only placed into
        // slots 3 to 5.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    /**
     * Bits: 0x1 categories, 0x2 regions, 0x4 events, 0x8 view model, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CategoryListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CategoryListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observer slots, one for each LiveData watched in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.kotlin.search.view.SearchLocationFilterButton) bindings[2]
            , (com.valravo.sister.view.SwipeRefreshCustom) bindings[4]
            , (com.kotlin.view.Toolbar) bindings[3]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.searchLocationFilterButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.binding2.ClickBinder(this, 1);
        // Runs after mCallback1 exists, since the first bind attaches it to the filter button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. Every mask in executeBindings includes 0x10, so
                // this alone refreshes every view.
                mDirtyFlags = 0x10L;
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
        if (227 == variableId) {
            setViewModel((com.kotlin.category.viewmodel.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.category.viewmodel.CategoryViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // A new model changes all three LiveData sources, so bit 0x8 is part of both the 0x1d
            // and the 0x1a masks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so these cases must stay
        // in step with slots 0, 1 and 2 in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onCategoriesChanged((androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.category.model.CategoryWraps>>) object, fieldId);
            case 1 :
                return onRegionsChanged((androidx.lifecycle.LiveData<java.util.List<com.kotlin.fenvevex.japan.data.model.JPRegion>>) object, fieldId);
            case 2 :
                return onEventsChanged((androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.List<com.kotlin.category.model.EventWrap>>>) object, fieldId);
        }
        return false;
    }
    private boolean onCategoriesChanged(androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.category.model.CategoryWraps>> ViewModelCategoryListLiveData, int fieldId) {
        // Only fieldId 0 marks the categories dirty. Returning true lets the base class request a
        // rebind, while false for any other id leaves the views as they are.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRegionsChanged(androidx.lifecycle.LiveData<java.util.List<com.kotlin.fenvevex.japan.data.model.JPRegion>> ViewModelSelectedRegionsLiveData, int fieldId) {
        // Same rule for the regions slot, setting bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEventsChanged(androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.List<com.kotlin.category.model.EventWrap>>> ViewModelEventListLiveData, int fieldId) {
        // Same rule for the events slot, setting bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        int searchLocationFilterButtonVisibility = 0;
        androidx.lifecycle.LiveData<java.util.List<com.kotlin.fenvevex.japan.data.model.JPRegion>> viewModelSelectedRegionsLiveData = null;
        androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.List<com.kotlin.category.model.EventWrap>>> viewModelEventListLiveData = null;
        boolean userIsJapanese = false;
        com.kotlin.category.viewmodel.CategoryViewModel viewModel = mViewModel;
        java.util.List<com.kotlin.fenvevex.japan.data.model.JPRegion> viewModelSelectedRegionsLiveDataGetValue = null;
        com.kotlin.model.Result<java.util.List<com.kotlin.category.model.EventWrap>> viewModelEventListLiveDataGetValue = null;
        androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.category.model.CategoryWraps>> viewModelCategoryListLiveData = null;
        com.kotlin.model.Result<com.kotlin.category.model.CategoryWraps> viewModelCategoryListLiveDataGetValue = null;

        // 0x1f matches any of the five bits; the inner blocks then narrow the work to the values
        // that need reading.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d is categories, events, view model or full rebind. Both values are read together
            // because bindEventList takes both, so a change in either re-reads the pair. For
            // example, flags 0x4 make 0x4 & 0x1d nonzero while 0x4 & 0x1a is zero, so regions are
            // not touched.
            if ((dirtyFlags & 0x1dL) != 0) {


                if (viewModel != null) {
                    // read viewModel.categoryListLiveData
                    viewModelCategoryListLiveData = viewModel.getCategoryListLiveData();
                    // read viewModel.eventListLiveData
                    viewModelEventListLiveData = viewModel.getEventListLiveData();
                }
                // Re-registering with the current LiveData moves the observer to the new instance
                // after a model swap. With no model, null is passed and the slot is left without a
                // source.
                updateLiveDataRegistration(0, viewModelCategoryListLiveData);
                updateLiveDataRegistration(2, viewModelEventListLiveData);


                // read viewModel.categoryListLiveData.getValue()
                viewModelCategoryListLiveDataGetValue = (viewModelCategoryListLiveData != null ? viewModelCategoryListLiveData.getValue() : null);
                // read viewModel.eventListLiveData.getValue()
                viewModelEventListLiveDataGetValue = (viewModelEventListLiveData != null ? viewModelEventListLiveData.getValue() : null);
            }
            // 0x1a is regions, view model or full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedRegionsLiveData
                    viewModelSelectedRegionsLiveData = viewModel.getSelectedRegionsLiveData();
                }
                updateLiveDataRegistration(1, viewModelSelectedRegionsLiveData);


                // With no model or no LiveData the regions value stays null.
                if (viewModelSelectedRegionsLiveData != null) {
                    // read viewModel.selectedRegionsLiveData.getValue()
                    viewModelSelectedRegionsLiveDataGetValue = viewModelSelectedRegionsLiveData.getValue();
                }
            }
        }
        // The member is read only on a full rebind. The button's visibility is fixed at that
        // point, and a later change of user does not reach it until invalidateAll runs again.
        if ((dirtyFlags & 0x10L) != 0) {


                // read MemberManager.getUser()
                com.kotlin.model.Member user = com.kotlin.model.MemberManager.getUser();
                // With no signed-in user the flag stays false, so the button ends up hidden.
                if (user != null) {
                    userIsJapanese = user.isJapanese();
                }
            if((dirtyFlags & 0x10L) != 0) {
                if(userIsJapanese) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // the location filter is only shown to Japanese users
                searchLocationFilterButtonVisibility = ((userIsJapanese) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // bindEventList gets the model and both values; either value may be null when the model or
        // its LiveData is null or holds nothing yet.
        if ((dirtyFlags & 0x1dL) != 0) {
            com.kotlin.category.bindingadapter.CategoryBindingAdapters.bindEventList(this.recyclerView, viewModel, viewModelEventListLiveDataGetValue, viewModelCategoryListLiveDataGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listener and visibility are set only with the full-rebind bit.
            this.searchLocationFilterButton.setOnClickListener(mCallback1);
            this.searchLocationFilterButton.setVisibility(searchLocationFilterButtonVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Gets null when there is no model or the regions LiveData holds no value.
            this.searchLocationFilterButton.setSelectedRegionList(viewModelSelectedRegionsLiveDataGetValue);
        }
    }
    // callback 1
    @Override
    public final void onViewClick(int sourceId , android.view.View view) {
        // viewModel
        com.kotlin.category.viewmodel.CategoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;



        // The model is read at tap time, not at bind time; with a null model the tap does nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {



            viewModel.openLocationFilter();
        }
    }
}
