/*
 * Binds a category view model to a list, a location filter button and the screen's layout views.
 * setCategoryViewModel stores the model and sets bit 0x8. Three LiveData values from the model
 * (selected regions, subcategories, events) are registered in observer slots 0, 1 and 2, and their
 * changes arrive through onFieldChange as bits 0x1, 0x2 and 0x4. executeBindings re-reads only the
 * groups whose bits are set and then pushes the values to the list adapter and the filter button.
 * Button visibility depends on the current member and is computed only on a full invalidate
 * (0x10). Button clicks come back through onViewClick, which calls the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.valravo.sister.R;
import com.kotlin.category.bindingadapter.CategoryBindingAdapters;
import com.kotlin.model.MemberManager;
import com.kotlin.model.Result;

import java.util.List;

public class CategoryListBinding6 extends CategoryListBinding5 implements app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds = new android.util.SparseIntArray();

    static {
        // Views that carry no binding expression are found by resource id and placed in slots 3 to
        // 5; slots 0 to 2 are found by tag.
        sparseViewIds.put(R.id.toolbar, 3);
        sparseViewIds.put(R.id.swipeRefresh, 4);
        sparseViewIds.put(R.id.progressBar, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener locationFilterClickListener;

    public CategoryListBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sparseViewIds));
    }
    private CategoryListBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the base class is the number of observed local fields, matching the
        // three LiveData slots registered in executeBindings; the views are passed in the base
        // class's parameter order, not slot order.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.kotlin.search.view.SearchLocationFilterButton) bindings[2]
            , (com.valravo.sister.view.SwipeRefreshCustom) bindings[4]
            , (com.kotlin.view.Toolbar) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.listView.setTag(null);
        this.locationFilterButton.setTag(null);
        setRootTag(root);
        // listeners
        locationFilterClickListener = new app.binding2.ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit and falls inside every mask tested in
                // executeBindings (0x1f, 0x19, 0x1e, 0x10), so every view group is rebound.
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
        // Only variable id 227 is accepted; a value that is not a CategorySubViewModel fails the
        // cast with ClassCastException.
        if (227 == variableId) {
            setCategoryViewModel((com.kotlin.category.viewmodel.CategorySubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryViewModel(@Nullable com.kotlin.category.viewmodel.CategorySubViewModel CategoryViewModel) {
        this.mCategoryViewModel = CategoryViewModel;
        synchronized(this) {
            // Bit 0x8 is part of both masks 0x19 and 0x1e, so a new view model causes all three
            // LiveData values to be fetched and re-registered, but not the member check, which
            // needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for regions, 1
        // for categories, 2 for events; true tells the base class that a field changed, and
        // unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onRegionsChanged((LiveData<List<com.kotlin.fenvevex.japan.data.model.JPRegion>>) object, fieldId);
            case 1 :
                return onCategoriesChanged((LiveData<Result<com.kotlin.category.model.Categories>>) object, fieldId);
            case 2 :
                return onEventsChanged((LiveData<Result<List<com.kotlin.category.model.EventWrap>>>) object, fieldId);
        }
        return false;
    }
    private boolean onRegionsChanged(LiveData<List<com.kotlin.fenvevex.japan.data.model.JPRegion>> SelectedRegionList, int fieldId) {
        // Field id 0 means the LiveData value itself changed; any other id is ignored and returns
        // false.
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
    private boolean onCategoriesChanged(LiveData<Result<com.kotlin.category.model.Categories>> SubCategoryList, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onEventsChanged(LiveData<Result<List<com.kotlin.category.model.EventWrap>>> Events, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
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
        androidx.lifecycle.LiveData<java.util.List<com.kotlin.fenvevex.japan.data.model.JPRegion>> categoryViewModelSelectedRegionList = null;
        java.util.List<com.kotlin.fenvevex.japan.data.model.JPRegion> categoryViewModelSelectedRegionListGetValue = null;
        androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.category.model.Categories>> categoryViewModelSubCategoryList = null;
        androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.List<com.kotlin.category.model.EventWrap>>> categoryViewModelEvents = null;
        int roleVisibleJava0 = 0;
        com.kotlin.model.Member memberGetUser2 = null;
        com.kotlin.category.viewmodel.CategorySubViewModel categoryViewModel = mCategoryViewModel;
        boolean memberGetUser2IsJapanese = false;
        com.kotlin.model.Result<com.kotlin.category.model.Categories> categoryViewModelSubCategoryListGetValue1 = null;
        com.kotlin.model.Result<java.util.List<com.kotlin.category.model.EventWrap>> categoryViewModelEventsGetValue3 = null;

        // 0x1f is the union of all five bits, so with no bit set nothing is read and every local
        // stays null, 0 or false.
        if ((dirtyFlags & 0x1fL) != 0) {
                    // 0x19 is regions 0x1, view model 0x8 and full 0x10. For example, when only
                    // events change (0x4), 0x4 & 0x19 is 0, so the region list is not re-read and
                    // the button's regions are left as they were.
                    if ((dirtyFlags & 0x19L) != 0) {
                                if (categoryViewModel != null) {
                                        categoryViewModelSelectedRegionList = categoryViewModel.getSelectedRegionList();
                                }
                            // The slot registration is refreshed before reading, so the LiveData
                            // of a replaced view model, or null, takes the place of the old one in
                            // slot 0.
                            updateLiveDataRegistration(0, categoryViewModelSelectedRegionList);


                                if (categoryViewModelSelectedRegionList != null) {
                                        categoryViewModelSelectedRegionListGetValue = categoryViewModelSelectedRegionList.getValue();
                                }
                    }
                // 0x1e covers categories 0x2, events 0x4, view model 0x8 and full 0x10; both lists
                // are always read together because the list adapter takes them as a pair.
                if ((dirtyFlags & 0x1eL) != 0) {
                                if (categoryViewModel != null) {
                                        categoryViewModelSubCategoryList = categoryViewModel.getSubCategoryList();
                                        categoryViewModelEvents = categoryViewModel.getEvents();
                                }
                            updateLiveDataRegistration(1, categoryViewModelSubCategoryList);
                            updateLiveDataRegistration(2, categoryViewModelEvents);


                                if (categoryViewModelSubCategoryList != null) {
                                        categoryViewModelSubCategoryListGetValue1 = categoryViewModelSubCategoryList.getValue();
                                }
                                if (categoryViewModelEvents != null) {
                                        categoryViewModelEventsGetValue3 = categoryViewModelEvents.getValue();
                                }
                    }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                    // The member is read only on a full invalidate, so a later change of user
                    // shows up in the button only after invalidateAll.
                    memberGetUser2 = MemberManager.getUser();
                if (memberGetUser2 != null) {
                        memberGetUser2IsJapanese = memberGetUser2.isJapanese();
                }
                if ((dirtyFlags & 0x10L) != 0) {
                        dirtyFlags |= memberGetUser2IsJapanese ? (0x40L) : (0x20L);
                }
                // A null user counts as not Japanese, so the filter button is GONE.
                roleVisibleJava0 = memberGetUser2IsJapanese ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Either value may be null when there is no view model, no LiveData or no value yet;
            // the adapter receives it unchanged along with the view model.
            CategoryBindingAdapters.bindSubEventList(this.listView, categoryViewModel, categoryViewModelEventsGetValue3, categoryViewModelSubCategoryListGetValue1);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener and visibility are applied only under the full-invalidate bit, because
            // neither depends on the view model or its LiveData.
            this.locationFilterButton.setOnClickListener(locationFilterClickListener);
            this.locationFilterButton.setVisibility(roleVisibleJava0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The region list is pushed under the same 0x19 mask that guarded reading it, so the
            // value is never a stale null from a skipped read.
            this.locationFilterButton.setSelectedRegionList(categoryViewModelSelectedRegionListGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // categoryViewModel != null
            boolean categoryViewModelJavaLangObjectNull1 = false;
            // categoryViewModel
            com.kotlin.category.viewmodel.CategorySubViewModel categoryViewModel = mCategoryViewModel;



            // With no view model set the click is dropped; sourceId and the clicked view are not
            // used, because only one listener exists.
            categoryViewModelJavaLangObjectNull1 = (categoryViewModel) != (null);
            if (categoryViewModelJavaLangObjectNull1) {



                categoryViewModel.onLocationFilterClick();
            }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
