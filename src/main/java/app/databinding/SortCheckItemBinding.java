/*
 * Backs one sort row with two LiveData sources and two click paths. setCheckedState and
 * setSortType register their LiveData in observed slots 0 and 1, so a later emission reaches
 * onFieldChange, which sets bit 0x1 or 0x2 and leads to a rebind; the other setters only store a
 * value and set their bit. executeBindings reads the current LiveData values into the check box
 * and the label. Clicks pass through two ClickBinder objects into onViewClick, which reads the
 * handlers and the sort type at the moment of the click.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductBindingAdapterKt;

/**
 * Binds one sort row. A check box takes its checked state from a LiveData and its visibility from
 * a plain Boolean, and a text shows the current sort type's display string. Dirty bits are 0x1
 * checkedState, 0x2 sortType, 0x4 sortItemClickListener, 0x8 checked, 0x10 itemClickListener and
 * 0x20 full rebind.
 */
public class SortCheckItemBinding extends app.databinding.SortCheckBoxBinding implements app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * checkClickListener goes on the check box and reports source id 2, and itemClickListener goes
     * on the label and reports source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener checkClickListener;
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    public SortCheckItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are found by tag: 0 is the root, 1 the label TextView and 2 the
        // CellCheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SortCheckItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observed LiveData slots. Slot 0 is checkedState and
        // slot 1 is sortType, and onFieldChange switches on the same ids.
        super(bindingComponent, root, 2
            , (com.valravo.sister.cell.element.checkbox.CellCheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        this.checkClickListener = new app.binding2.ClickBinder(this, 2);
        // Both binders are built once, before invalidateAll, so they exist when the first full
        // rebind attaches them to the views.
        this.itemClickListener = new app.binding2.ClickBinder(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x20; every mask in executeBindings includes it.
                dirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids route by value: 138 to the sort handler, 23 to the checked LiveData, 184 to checked,
        // 189 to the sort type LiveData and 125 to the item handler. The generic LiveData casts
        // are unchecked, so a LiveData holding the wrong type only fails later, when its value is
        // cast in executeBindings.
        if (138 == variableId) {
            setSortItemClickListener((com.kotlin.category.ui.ItemClickListener<com.kotlin.enumeration.SortTypeTotalSearch>) variable);
        }
        else if (23 == variableId) {
            setCheckedState((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (184 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (189 == variableId) {
            setSortType((androidx.lifecycle.LiveData<com.kotlin.enumeration.SortTypeTotalSearch>) variable);
        }
        else if (125 == variableId) {
            setItemClickListener((com.kotlin.category.ui.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckedState(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> CheckedLiveData) {
        // Registration comes before the field is stored: it drops the observer on the LiveData
        // previously held in slot 0 and observes the new one, and null only drops the old one.
        // Emissions arrive only while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, CheckedLiveData);
        this.mCheckedState = CheckedLiveData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setSortType(@Nullable androidx.lifecycle.LiveData<com.kotlin.enumeration.SortTypeTotalSearch> SortType) {
        // Same handling as setCheckedState, using slot 1; a new sort type LiveData immediately
        // replaces the old one as the source of the label text.
        updateLiveDataRegistration(1, SortType);
        this.mSortType = SortType;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.kotlin.category.ui.ItemClickListener CheckHandler) {
        // No mask in executeBindings includes 0x10, so the pass this triggers changes no view;
        // onViewClick reads this field at click time, so a new handler takes effect at once.
        this.mItemClickListener = CheckHandler;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setSortItemClickListener(@Nullable com.kotlin.category.ui.ItemClickListener<com.kotlin.enumeration.SortTypeTotalSearch> SortHandler) {
        // Like setItemClickListener, bit 0x4 is in no mask, so this handler works only through
        // onViewClick, which reads it when the label is clicked.
        this.mSortItemClickListener = SortHandler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls, with 0 for checked and 1 for sort
        // type; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSortTypeChanged((androidx.lifecycle.LiveData<com.kotlin.enumeration.SortTypeTotalSearch>) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> CheckedLiveData, int fieldId) {
        // A LiveData reports its change with field id 0; returning true tells the parent class
        // that the binding is dirty, and a rebind follows.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onSortTypeChanged(androidx.lifecycle.LiveData<com.kotlin.enumeration.SortTypeTotalSearch> SortType, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Object androidxLifecycleLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> checkedLiveData = this.mCheckedState;
        int checkedBooleanGONEViewGONE = 0;
        java.lang.Boolean checked = this.mChecked;
        androidx.lifecycle.LiveData<com.kotlin.enumeration.SortTypeTotalSearch> sortType = this.mSortType;
        boolean checkedAndroidxLifecycleLiveDataGetValue = false;
        java.lang.String sortTypeAndroidxLifecycleLiveDataGetValueDisplayString = null;
        com.kotlin.enumeration.SortTypeTotalSearch sortTypeAndroidxLifecycleLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;

        // A missing LiveData and a LiveData with no value both unbox to false, so the box shows
        // unchecked until a true value arrives.
        if ((dirtyFlags & 0x21L) != 0) {
            // read checkedLiveData.getValue()
            androidxLifecycleLiveDataGetValue = (checkedLiveData != null) ? checkedLiveData.getValue() : null;


            // read safeUnbox(checkedLiveData.getValue())
            checkedAndroidxLifecycleLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) androidxLifecycleLiveDataGetValue);
        }
        // checked drives visibility only: TRUE gives VISIBLE, while FALSE or null gives GONE.
        if ((dirtyFlags & 0x28L) != 0) {
            // read safeUnbox(checked)
            androidxDatabindingViewDataBindingSafeUnboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0x28L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxChecked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read safeUnbox(checked) ? View.VISIBLE : View.GONE
            checkedBooleanGONEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The label text stays null when the LiveData is missing or holds no value yet, and in
        // both cases the label is cleared.
        if ((dirtyFlags & 0x22L) != 0) {



                if (sortType != null) {
                    // read sortType.getValue()
                    sortTypeAndroidxLifecycleLiveDataGetValue = sortType.getValue();
                }


                if (sortTypeAndroidxLifecycleLiveDataGetValue != null) {
                    // read sortType.getValue().getDisplayString()
                    sortTypeAndroidxLifecycleLiveDataGetValueDisplayString = sortTypeAndroidxLifecycleLiveDataGetValue.getDisplayString();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TreatmentProductBindingAdapterKt.setChecked(this.checkBox, checkedAndroidxLifecycleLiveDataGetValue);
        }
        // The click binders never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.checkBox.setOnClickListener(this.checkClickListener);
            this.label.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.checkBox.setVisibility(checkedBooleanGONEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, sortTypeAndroidxLifecycleLiveDataGetValueDisplayString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sortType
        androidx.lifecycle.LiveData<com.kotlin.enumeration.SortTypeTotalSearch> sortType = this.mSortType;
        // sortHandler != null
        boolean sortHandlerJavaLangObjectNull = false;
        // sortType != null
        boolean sortTypeJavaLangObjectNull = false;
        // sortHandler
        com.kotlin.category.ui.ItemClickListener<com.kotlin.enumeration.SortTypeTotalSearch> sortHandler = this.mSortItemClickListener;
        // checkHandler != null
        boolean checkHandlerJavaLangObjectNull = false;
        // checkHandler
        com.kotlin.category.ui.ItemClickListener checkHandler = this.mItemClickListener;



        // Handlers and sortType are taken into locals once, so the checks and the call below use
        // the same references even if a setter runs meanwhile; a click on a null handler does
        // nothing.
        switch(sourceId) {
            // A check box click passes null as the item to the item handler.
            case 2: {
                // checkHandler != null
                checkHandlerJavaLangObjectNull = (checkHandler) != (null);
                if (checkHandlerJavaLangObjectNull) {



                    checkHandler.onItemClick(null);
                }
                break;
            }
            case 1: {
                // sortHandler != null
                sortHandlerJavaLangObjectNull = (sortHandler) != (null);
                // sortType != null
                sortTypeJavaLangObjectNull = (sortType) != (null);


                // The sort handler runs only when both it and the sort type LiveData are set; the
                // value it receives is whatever the LiveData holds at that moment, which can be
                // null.
                if (sortHandlerJavaLangObjectNull && sortTypeJavaLangObjectNull) {


                    sortHandler.onItemClick(sortType.getValue());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

}
