/*
 * Binds a JPLocationViewModel and a list position to a RecyclerView. It hands the item's country
 * list, and the locale of the country at that position, to bindCountryList. Setters and LiveData
 * callbacks set bits in mDirtyFlags under the object's lock and then request a rebind.
 * executeBindings takes and clears those bits, re-reads the whole chain and re-registers the
 * LiveData observer. The item, the position and the list view come from RecyclerLayoutBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenvevex.binding.JpListBindingsKt;
import app.fenvevex.location.JPLocationViewModel;

/**
 * Covers the cast of the observed object to a LiveData of countries in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class CountryListBinding extends RecyclerLayoutBinding  {

    /**
     * Both stay null because the layout has no included layouts and no extra views mapped by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills an array of 2: index 0 is the root ConstraintLayout and index 1 is the
     * RecyclerView handed to the superclass.
     */
    public CountryListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CountryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed country LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.list.setTag(null);
        // Ties this binding to the root view. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag. Any nonzero value falls inside the 0xf mask in
                // executeBindings, so the next pass recomputes everything.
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
        // Dispatches on the same ids that setItem and setPosition pass to notifyPropertyChanged. A
        // value of the wrong type throws ClassCastException.
        if (227 == variableId) {
            setItem((JPLocationViewModel) variable);
        }
        else if (196 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout does not use the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable JPLocationViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
            // executeBindings.
            case 0 :
                return onCountryChanged((androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.fenvevex.japan.data.model.JPCountry>>) object, fieldId);
        }
        return false;
    }
    private boolean onCountryChanged(androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.fenvevex.japan.data.model.JPCountry>> Country, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets flag 0x1 and returns true so that a
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives mid-bind
        // sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JPLocationViewModel item = mItem;
        java.lang.Integer position = mPosition;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.fenvevex.japan.data.model.JPCountry>> wItemCountry = null;
        int safeUnboxPosition = 0;
        java.util.ArrayList<com.kotlin.fenvevex.japan.data.model.JPCountry> itemCountryGetValue = null;
        java.util.Locale itemCountryLocale = null;
        com.kotlin.fenvevex.japan.data.model.JPCountry itemCountryGetValueItemPosition = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if (item != null) {
                    // read item.country
                    wItemCountry = item.getCountryList();
                }
            // Runs even with null. A missing item drops the observer on the previous list, and a
            // new item moves the observer to its own list.
            updateLiveDataRegistration(0, wItemCountry);


                // read safeUnbox(position)
                safeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
                // The position was unboxed just above, with a null Integer becoming 0.
                if (wItemCountry != null) {
                    // read item.country.value
                    itemCountryGetValue = wItemCountry.getValue();
                }


                // getFromList returns null for an index outside the list. With 3 countries,
                // position 5 gives no country, so the locale stays null as well.
                if (itemCountryGetValue != null) {
                    // read item.country.value[safeUnbox(position)]
                    itemCountryGetValueItemPosition = androidx.databinding.ViewDataBinding.getFromList(itemCountryGetValue, safeUnboxPosition);
                }


                if (itemCountryGetValueItemPosition != null) {
                    // read item.country.value[safeUnbox(position)].locale
                    itemCountryLocale = itemCountryGetValueItemPosition.getLocale();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Any missing link in the chain reaches bindCountryList as null.
            JpListBindingsKt.bindCountryList(this.list, itemCountryGetValue, itemCountryLocale, safeUnboxPosition, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.country.value
        flag 1 (0x2L): item
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
