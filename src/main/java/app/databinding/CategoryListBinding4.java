/*
 * Binds a category list screen: a LiveData holding a Result of category items fills the
 * RecyclerView and shows or hides a progress bar, and a CategorySelectionListener is handed to the
 * list binding adapter with it. Setters and LiveData callbacks only record dirty bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and updates only the views whose inputs changed. Bit 0x1 marks the categories
 * LiveData or its value, 0x2 the listener, and 0x4 a full invalidation, which the constructor
 * triggers so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.category.CategorySelectionListener;

public class CategoryListBinding4 extends CategoryListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;

    // dirty flags
    private long mDirtyFlags = -1L;

    public CategoryListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the bound views into 3 slots: 0 is the root ConstraintLayout, 1 the
        // RecyclerView and 2 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of LiveData slots this binding observes; slot 0 is the
        // categories LiveData registered in setCategories.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.categoryList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the categories LiveData, is observed; any other slot is reported as
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeResult((androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.List<com.kotlin.model.category.CategoryItem>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResult(androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.List<com.kotlin.model.category.CategoryItem>>> Result, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the LiveData's own value; it marks the categories bit, so
            // both the list and the progress bar rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone already selects every binding
                // block in executeBindings.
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
        // Variable ids other than 170 and 105 return false, so the caller can tell this binding
        // does not declare them.
        if (170 == variableId) {
            setCategories((androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.List<com.kotlin.model.category.CategoryItem>>>) variable);
        }
        else if (105 == variableId) {
            setViewModel((CategorySelectionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategorySelectionListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setCategories(@Nullable androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.List<com.kotlin.model.category.CategoryItem>>> Categories) {
        // Registering before storing moves the observer from any previous LiveData to the new one;
        // passing null drops the observation.
        updateLiveDataRegistration(0, Categories);
        this.mCategories = Categories;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits and is picked up by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.kotlin.model.Result<java.util.List<com.kotlin.model.category.CategoryItem>>> categories = mCategories;
        // categories.getValue()
        com.kotlin.model.Result<java.util.List<com.kotlin.model.category.CategoryItem>> categoriesGetValue = null;
        // viewModel
        CategorySelectionListener viewModel = mViewModel;
        // categories.getValue().now
        com.kotlin.model.Now categoriesValueNow1 = null;
        // categories.getValue().now == com.kotlin.model.Now.Loading ? @android:visibility/visible : @android:visibility/gone
        int categoriesValueNowComKotlinModelNowLoadingAndroidVisibilityVisibleAndroidVisibilityGone = 0;

        // 0x7 is any of categories, listener or full invalidation; the list binding needs both the
        // value and the listener.
        if ((dirtyFlags & 0x7L) != 0) {

                // read categories.getValue()
                categoriesGetValue = ((categories != null) ? (categories.getValue()) : (null));

            // Only categories (0x1) or full invalidation (0x4) can change the loading state.
            // Example: a Result whose now is Now.Loading gives VISIBLE; a null LiveData, a null
            // value or any other state gives GONE.
            if ((dirtyFlags & 0x5L) != 0) {
                if (categoriesGetValue != null) {
                    // read categories.getValue().now
                    categoriesValueNow1 = categoriesGetValue.getNow();
                }

                // read categories.getValue().now == com.kotlin.model.Now.Loading
                boolean categoriesValueNowComKotlinModelNowLoading = (categoriesValueNow1) == (com.kotlin.model.Now.Loading);
                if (categoriesValueNowComKotlinModelNowLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read categories.getValue().now == com.kotlin.model.Now.Loading ? @android:visibility/visible : @android:visibility/gone
                categoriesValueNowComKotlinModelNowLoadingAndroidVisibilityVisibleAndroidVisibilityGone = ((categoriesValueNowComKotlinModelNowLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // categoriesGetValue is null when there is no LiveData or no value yet, and it is
                // passed through as is.
                com.kotlin.category.bindingadapter.CategoryBindingAdapters.bindCategoryList(this.categoryList, categoriesGetValue, viewModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                this.progressBar.setVisibility(categoriesValueNowComKotlinModelNowLoadingAndroidVisibilityVisibleAndroidVisibilityGone);
        }
    }
}
