/*
 * Shows three sort labels for a community list. The label matching the view model's current sort
 * type is bold, and taps on the labels change the sort. executeBindings reads the view model's
 * SortType LiveData and registers it in observer slot 0. It then compares the current value with
 * CREATE_TIME, HOT_RATING and UPDATE_TIME to set each label's bold state. When the LiveData emits,
 * onFieldChange sets a flag so the next bind reads the new value. A tap goes through a ClickBinder
 * stub to onViewClick, which calls changeSortType. The new bold state arrives back through the
 * LiveData, not by a direct label update.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.valravo.sister.R;
import com.kotlin.community.viewmodel.CommunityListViewModel;

import app.binding2.ClickBinder;

public class SortOrderBinding extends CommunityBinding2 implements ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two divider dots have ids but no bound values. They take slots 4 and 5 after the
        // root and the three labels.
        sViewsWithIds.put(R.id.dividerDot1, 4);
        sViewsWithIds.put(R.id.dividerDot2, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListenerHot;
    private final android.view.View.OnClickListener clickListenerCreate;
    private final android.view.View.OnClickListener clickListenerUpdate;
    // state field ID
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (227 == variableId) {
            setViewModel((com.kotlin.community.viewmodel.CommunityListViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onLiveDataChanged(LiveData<community.category.SortType> liveData, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the flag and returns true. Returning true
        // makes the base class schedule a rebind. Any other field id is ignored.
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        // Slot 0 is the only observed slot. This matches the count of 1 passed to the base
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((LiveData<community.category.SortType>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // state field ID
        long dirtyFlags = 0;
        synchronized (this) {
            // store state value and reset
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        com.kotlin.community.viewmodel.CommunityListViewModel viewModel = mViewModel;
        community.category.SortType sortType = null;
        boolean isUpdateBinding = false;
        boolean isCreateBinding = false;
        boolean isHotBinding = false;

        // extended state fields
        if ((dirtyFlags & 0x7L) != 0) {
            // live data
            LiveData<community.category.SortType> liveDataSortType = null;
            // With a null view model, null is registered in slot 0, which drops any earlier
            // observation. sortType then stays null and all three labels lose bold.
            if (viewModel != null) {
                // read viewModel.getSortType()
                liveDataSortType = viewModel.getSortType();
            }
            // Registering on every pass moves slot 0 to the LiveData of the current view model.
            // This is why replacing the view model (0x2) is enough to follow the new source.
            updateLiveDataRegistration(0, liveDataSortType);


            if (liveDataSortType != null) {
                // read viewModel.getSortType().getValue()
                sortType = liveDataSortType.getValue();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Example: HOT_RATING makes isHotBinding true and the other two false, so only
                // secondLabel becomes bold.
                isUpdateBinding = ((sortType) == (community.category.SortType.UPDATE_TIME));
                isCreateBinding = ((sortType) == (community.category.SortType.CREATE_TIME));
                isHotBinding = ((sortType) == (community.category.SortType.HOT_RATING));
            }
        }


        // fields
        if ((dirtyFlags & 0x7L) != 0) {
            com.kotlin.community.CommunityBindingAdapters.setBoldText(this.firstLabel, isCreateBinding);
            com.kotlin.community.CommunityBindingAdapters.setBoldText(this.secondLabel, isHotBinding);
            com.kotlin.community.CommunityBindingAdapters.setBoldText(this.thirdLabel, isUpdateBinding);
        }
        // The stubs are fixed objects, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.firstLabel, clickListenerCreate);
            com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.secondLabel, clickListenerHot);
            com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.thirdLabel, clickListenerUpdate);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int id, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.kotlin.community.viewmodel.CommunityListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The case ids match the stub ids given in the constructor: 1 for HOT_RATING, 2 for
        // CREATE_TIME, 3 for UPDATE_TIME. Any other id does nothing. With no view model, a tap
        // does nothing in any case.
        switch(id) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.changeSortType(community.category.SortType.HOT_RATING);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.changeSortType(community.category.SortType.CREATE_TIME);
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.changeSortType(community.category.SortType.UPDATE_TIME);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    public SortOrderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view count is 6: root, three labels and two dots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6 , sIncludes, sViewsWithIds));
    }
    private SortOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, here the single sort LiveData.
        super(bindingComponent, root, 1
            , (View) bindings[4]
            , (View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerHot = new app.binding2.ClickBinder(this, 1);
        clickListenerCreate = new app.binding2.ClickBinder(this, 2);
        clickListenerUpdate = new app.binding2.ClickBinder(this, 3);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CommunityListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass reads the new view model's
            // LiveData again and registers it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }


}
