/*
 * Binds a category screen in which a RecyclerView receives the data carried by the view model's
 * category LiveData. setViewModel stores the model and sets a dirty bit, and an emission from the
 * LiveData registered in slot 0 sets another. executeBindings takes and clears the bits under the
 * lock, then follows the chain from view model to LiveData to current Result to its data. It
 * passes that data and the view model to bindEndTagList. mDirtyFlags is the state shared by every
 * method, and invalidateAll sets the bit that forces a full pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CategoryBinding2 extends CategoryBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-to-slot table; the
     * two views are found only through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public CategoryBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: slot 0 is the root ConstraintLayout and slot 1 the
        // RecyclerView, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CategoryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is field 0, the categories
        // LiveData handled in onFieldChange.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind sees both view fields assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit. It is inside the 0x7 mask used in executeBindings, so
                // the list is rebound even when no view model has been set.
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

    private boolean onChangeViewModelCategories(androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.category.model.CategoryWraps>> ViewModelCategories, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets bit 0x1 and returns true; any
        // other id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 matches the slot given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategories((androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.category.model.CategoryWraps>>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 227 is accepted; any other id returns false. A value of the wrong type makes the
        // cast throw ClassCastException.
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
        // The field is assigned before the bit is set and the rebind requested, so the pending
        // pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.kotlin.model.Result<com.kotlin.category.model.CategoryWraps>> viewModelCategories = null;
        com.kotlin.model.Result<com.kotlin.category.model.CategoryWraps> viewModelCategoriesGetValue = null;
        com.kotlin.category.viewmodel.CategoryViewModel viewModel = mViewModel;
        com.kotlin.category.model.CategoryWraps viewModelCategoriesGetValueGetData = null;

        // Any of the three bits recomputes the whole chain, because the list depends on both the
        // model and the LiveData value. For example, an emission sets only 0x1, and 0x1 & 0x7 is
        // nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.categories
                            viewModelCategories = viewModel.getCategoryListLiveData();
                        }
                        // This runs even when the LiveData is null, so a null model drops the
                        // observer on the previous LiveData.
                        updateLiveDataRegistration(0, viewModelCategories);


                        if (viewModelCategories != null) {
                            // read viewModel.categories.getValue()
                            viewModelCategoriesGetValue = viewModelCategories.getValue();
                        }


                        if (viewModelCategoriesGetValue != null) {
                            // read viewModel.categories.getValue().getData()
                            viewModelCategoriesGetValueGetData = viewModelCategoriesGetValue.getData();
                        }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model, Result or data reaches bindEndTagList as null data, along with the
            // view model as it stands.
            com.kotlin.category.bindingadapter.CategoryBindingAdapters.bindEndTagList(this.mboundView1, viewModelCategoriesGetValueGetData, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.categories
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
