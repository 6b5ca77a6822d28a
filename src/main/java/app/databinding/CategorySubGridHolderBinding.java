/*
 * Binds a ConstraintLayout holding one RecyclerView to a CategorySubViewModel and hands the view
 * model's sub-category list to CategoryBindingAdapters.bindSubCategoryList. All state is one
 * dirtyFlags bit mask guarded by synchronized(this). Bit 1 marks a change in the observed
 * LiveData, bit 2 a new view model, and bit 4 a full invalidate. Setters and the LiveData callback
 * set bits and request a rebind. executeBindings later takes and clears the mask, re-registers the
 * LiveData observer and pushes the current data into the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.category.bindingadapter.CategoryBindingAdapters;
import com.kotlin.category.model.Categories;
import com.kotlin.category.viewmodel.CategorySubViewModel;
import com.kotlin.model.Result;

public class CategorySubGridHolderBinding extends CategoryBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the mask to 4.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final RecyclerView categoryList;

    public CategorySubGridHolderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root layout and slot 1 the
        // RecyclerView. Both are found without an id table, since sIncludes and sViewsWithIds are
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0. Only fieldId 0 sets bit 1 and returns true;
     * any other id returns false, so no rebind is triggered.
     */
    private boolean onCategoriesChanged(LiveData<Result<Categories>> implAndroidArchLiveDataLiveData, int fieldId) {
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
        long dirtyFlags;
        // Copying and zeroing the mask in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Result<Categories>> categoriesImplAndroidArchLiveDataLiveData = null;
        CategorySubViewModel categoryViewModel = this.categoryViewModel;
        Result<Categories> categoriesImplAndroidArchLiveData = null;
        Categories dataCategoriesEntity = null;

        long dirtyFlagsOrDataCategoriesEntityCategoriesCategories = dirtyFlags & 7;
        if (dirtyFlagsOrDataCategoriesEntityCategoriesCategories != 0) {

            if (categoryViewModel != null) {
                categoriesImplAndroidArchLiveDataLiveData = categoryViewModel.getSubCategoryList();
            }
            // Re-registering on every pass moves the observer to whatever LiveData the current
            // view model returns; a null view model passes null here.
            updateLiveDataRegistration(0, categoriesImplAndroidArchLiveDataLiveData);


            if (categoriesImplAndroidArchLiveDataLiveData != null) {
                categoriesImplAndroidArchLiveData = categoriesImplAndroidArchLiveDataLiveData.getValue();
            }


            if (categoriesImplAndroidArchLiveData != null) {
                dataCategoriesEntity = categoriesImplAndroidArchLiveData.getData();
            }
        }
        if ((dirtyFlagsOrDataCategoriesEntityCategoriesCategories) != 0) {
            // Runs for any of bits 1, 2 or 4 and may pass null data, for example when the view
            // model, its LiveData, the Result or getData() is null. The adapter receives the view
            // model as well.
            CategoryBindingAdapters.bindSubCategoryList(this.categoryList, dataCategoriesEntity, categoryViewModel);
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
                fieldChanged = onCategoriesChanged((LiveData) object, fieldId);
                break;
            }
        }
        return fieldChanged;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 227 is accepted. Any other id returns false and leaves the binding
        // untouched, and a value of another type fails the cast.
        if (227 == variableId) {

            setCategoryViewModel((CategorySubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryViewModel(@Nullable CategorySubViewModel categoryViewModel) {
        this.categoryViewModel = categoryViewModel;

        synchronized(this) {
            // Example: from a clean mask of 0 this makes it 2, and the next executeBindings sees 2
            // & 7 != 0 and rebinds the list.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }


    private CategorySubGridHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single LiveData tracked as
        // field 0.
        super(bindingComponent, root, 1);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        categoryList = (RecyclerView)bindings[1];
        categoryList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
