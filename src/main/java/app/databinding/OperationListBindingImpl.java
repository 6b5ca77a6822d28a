/*
 * Binds a hospital operations layout to a HospitalDetailViewModel. The operationList RecyclerView
 * gets the view model's operations together with its items, and the container layout is made
 * VISIBLE only when the operations list is empty. The two LiveData values are observed as local
 * fields 0 and 1, whose changes set bits 0x1 and 0x2 in mDirtyFlags; setViewModel sets 0x4 and
 * invalidateAll sets 0x8. executeBindings takes and clears those bits under the lock, reads the
 * LiveData values again and updates only what the set bits call for.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

public class OperationListBindingImpl extends HospitalEnterBinding3  {

    /**
     * There are no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The empty-state image and text have ids but no bindings, and they take slots 3 and 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyImg, 3);
        sViewsWithIds.put(R.id.emptyTxt, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OperationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root, 1 is operationList, 2 is container, and 3 and 4
        // are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OperationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the local observable fields: items (0) and operations (1).
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.operationList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks tested in executeBindings (0xf and 0xe) contain 0x8, so this flag
                // alone refreshes every view.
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
        // Only id 227 is accepted, and it goes to setViewModel; any other id returns false.
        if (227 == variableId) {
            setViewModel((com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xf and 0xe, so a new view model rebinds the list and recomputes
            // the container's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.getOperationItems() and 1 is viewModel.getOperations(),
        // matching the registrations in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((androidx.lifecycle.LiveData<java.util.List<app.state2.SeeMoreState>>) object, fieldId);
            case 1 :
                return onOperationsChanged((androidx.lifecycle.LiveData<java.util.List<com.kotlin.hospital.enter.model.Operation>>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(androidx.lifecycle.LiveData<java.util.List<app.state2.SeeMoreState>> ViewModelItems, int fieldId) {
        // Only fieldId 0 sets 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onOperationsChanged(androidx.lifecycle.LiveData<java.util.List<com.kotlin.hospital.enter.model.Operation>> ViewModelOperations, int fieldId) {
        // Follows the same rule as onItemsChanged, but sets flag 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel viewModel = mViewModel;
        java.util.List<app.state2.SeeMoreState> itemsViewModelListGetValue = null;
        int viewsVisibleViewsGone = 0;
        androidx.lifecycle.LiveData<java.util.List<com.kotlin.hospital.enter.model.Operation>> viewModelOperations = null;
        androidx.lifecycle.LiveData<java.util.List<app.state2.SeeMoreState>> viewModelItems = null;
        java.util.List<com.kotlin.hospital.enter.model.Operation> viewModelOperationsValue = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getOperationItems();
                    // read viewModel.operations
                    viewModelOperations = viewModel.getOperations();
                }
                // Registers both LiveData so that their value changes come back through
                // onFieldChange as ids 0 and 1.
                updateLiveDataRegistration(0, viewModelItems);
                updateLiveDataRegistration(1, viewModelOperations);


                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    itemsViewModelListGetValue = viewModelItems.getValue();
                }
                if (viewModelOperations != null) {
                    // read viewModel.operations.getValue()
                    viewModelOperationsValue = viewModelOperations.getValue();
                }


            // Only an operations change, a new view model or the first pass (0x2 | 0x4 | 0x8)
            // recomputes visibility. An items-only change (0x1) leaves the container as it is,
            // because the visibility block below tests the same 0xe mask.
            if((dirtyFlags & 0xeL) != 0) {
                // read viewModel.operations.getValue().isEmpty()
                boolean viewModelOperationsValueIsEmpty = false;
                // A null list counts as not empty. For example, an empty list gives VISIBLE, a
                // list with one operation gives GONE, and a null value also gives GONE.
                if (viewModelOperationsValue != null) {
                    viewModelOperationsValueIsEmpty = viewModelOperationsValue.isEmpty();
                }
                if(viewModelOperationsValueIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }


                // read viewModel.operations.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewsVisibleViewsGone = ((viewModelOperationsValueIsEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.container.setVisibility(viewsVisibleViewsGone);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Receives the view model, the operations and the items; these are null when no view
            // model is set or a LiveData holds no value yet.
            hospital.enter.binding.EnterBindingAdapters.setOperationListWithSeeMore(this.operationList, viewModel, viewModelOperationsValue, itemsViewModelListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.operations
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.operations.getValue().isEmpty() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.operations.getValue().isEmpty() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
