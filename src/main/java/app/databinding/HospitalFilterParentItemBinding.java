package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

/**
 * Binds one parent row of the hospital filter. Setters only record a value and a dirty bit; views
 * change later, in executeBindings. Clicks are routed through onViewClick.
 */
public class HospitalFilterParentItemBinding extends EnterFilterBinding implements app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 viewModel, 0x2 filterItems, 0x4 filterListener, 0x8 selectedIndex, 0x10
     * parentItem, 0x20 full rebind. The constructor's invalidateAll replaces this -1 with 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is found by its id rather than by a binding tag, so it sits in slot 8 of the
        // bindings array.
        sViewsWithIds.put(R.id.divider, 8);
    }


    public HospitalFilterParentItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 9 is the size of the bindings array, which holds slots 0 to 8. Slot 0 is the root, and
        // the other slots are passed to the superclass constructor in index order.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HospitalFilterParentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.view.View) bindings[8], (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.TextView) bindings[3]
        );
        this.area.setTag(null);
        this.container.setTag(null);
        this.iconArrowArea.setTag(null);
        this.ratingText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.listContainer.setTag(null);
        this.checkRecycler.setTag(null);
        this.score.setTag(null);
        // Binding tags are cleared once mapping has used them; the root then gets the tag that
        // links it to this binding.
        setRootTag(root);
        // click callbacks, dispatched to onViewClick by id
        mCallback2 = new app.binding2.ClickBinder(this, 2);
        mCallback1 = new app.binding2.ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched. A change inside parentItem, such as its expanded
        // state, shows only after setParentItem is called again.
        return false;
    }

    @Override
    public void setFilterItems(@Nullable java.util.List<com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem> FilterItems) {
        this.filterItems = FilterItems;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The dirty bits are copied and cleared under the lock. A setter that runs during this
        // pass marks the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel viewModel = this.viewModel;
        java.util.List<com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem> filterItems = this.filterItems;
        app.region.SearchAxis filterListener = this.filterListener;
        java.lang.Integer selectedIndex = this.selectedIndex;
        com.kotlin.hospital.enter.model.EnterRequestHospitalFilterParentItem parentItem = this.parentItem;

        java.lang.String selectedIndexJavaLangString = null;
        int viewVISIBLEViewGONE = 0;

        boolean parentItemSelected = false;
        java.lang.String parentItemName = null;
        boolean parentItemExpanded = false;
        int parentItemExpandedViewVISIBLEViewGONE = 0;
        int arrowImageRotation = 0;
        int selectedIndex0 = 0;
        boolean selectedIndexInt0 = false;

        if ((dirtyFlags & 0x28L) != 0) {



                // read selectedIndex.intValue()
                selectedIndex0 = androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex);
                // read String.valueOf(selectedIndex.intValue())
                selectedIndexJavaLangString = java.lang.String.valueOf(selectedIndex0);
                // read selectedIndex.intValue() > 0
                selectedIndexInt0 = (selectedIndex0) > (0);
            if((dirtyFlags & 0x28L) != 0) {
                if(selectedIndexInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read selectedIndex.intValue() > 0 ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((selectedIndexInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x30L) != 0) {



                if (parentItem != null) {
                    // read parentItem.getName()
                    parentItemName = parentItem.getName();
                    // read parentItem.isExpanded()
                    parentItemExpanded = parentItem.isExpanded();
                    // read parentItem.isSelected()
                    parentItemSelected = parentItem.isSelected();
                }
            if((dirtyFlags & 0x30L) != 0) {
                if(parentItemExpanded) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read parentItem.isExpanded() ? View.VISIBLE : View.GONE
                parentItemExpandedViewVISIBLEViewGONE = ((parentItemExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read parentItem.isExpanded() ? 180 : 0
                arrowImageRotation = ((parentItemExpanded) ? (180) : (0));
        }

        // Listeners are set only on a full rebind, because the callbacks never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.area.setOnClickListener(mCallback2);
            this.listContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.kotlin.base.binding.ViewBindings2.setSelected(this.area, parentItemSelected);
            this.container.setVisibility(parentItemExpandedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, parentItemName);
            // setRotationX exists only from API level 11.
            if(getBuildSdkInt() >= 11) {
                this.iconArrowArea.setRotationX(arrowImageRotation);
            }
        }
        // This runs when viewModel, filterItems or filterListener changes, or on a full rebind.
        if ((dirtyFlags & 0x27L) != 0) {

            hospital.enter.binding.FilterBindingAdapters.setSubOperations(this.checkRecycler, viewModel, filterItems, filterListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, selectedIndexJavaLangString);
            this.score.setVisibility(viewVISIBLEViewGONE);
        }
    }
    @Override
    public final void onViewClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            // Id 1 comes from listContainer and toggles the parent item.
            case 1: {
                // Fields are read when the click happens, not at bind time. If viewModel is null,
                // the click does nothing.
                com.kotlin.hospital.enter.model.EnterRequestHospitalFilterParentItem parentItem = this.parentItem;
                com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel viewModel = this.viewModel;
                app.region.SearchAxis filterListener = this.filterListener;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleParentItem(filterListener, parentItem);
                }
                break;
            }
            // Id 2 comes from area and removes the parent item.
            case 2: {
                com.kotlin.hospital.enter.model.EnterRequestHospitalFilterParentItem parentItem = this.parentItem;
                com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel viewModel = this.viewModel;
                app.region.SearchAxis filterListener = this.filterListener;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.removeParentItem(filterListener, parentItem);
                }
                break;
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one that the setter passes to notifyPropertyChanged. An unknown id
        // returns false, and no field changes.
        if (227 == variableId) {
            setViewModel((com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel) variable);
        }
        else if (193 == variableId) {
            setFilterItems((java.util.List<com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem>) variable);
        }
        else if (78 == variableId) {
            setFilterListener((app.region.SearchAxis) variable);
        }
        else if (77 == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else if (141 == variableId) {
            setParentItem((com.kotlin.hospital.enter.model.EnterRequestHospitalFilterParentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedIndex(@Nullable java.lang.Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setFilterListener(@Nullable app.region.SearchAxis FilterListener) {
        this.filterListener = FilterListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setParentItem(@Nullable com.kotlin.hospital.enter.model.EnterRequestHospitalFilterParentItem ParentItem) {
        this.parentItem = ParentItem;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
}
