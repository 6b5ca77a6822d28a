/*
 * Implements a binding that drives the single TorroDex badge at the layout root from a JPRegion
 * and a JPLocationViewModel. Each setter sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only what they mark:
 * it sets the text from the region name and, on a full rebind, attaches the listener. Clicks reach
 * onViewClick through a ClickBinder, which reads the current fields at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import app.fenvevex.location.JPLocationViewModel;

/**
 * Binds a region's name onto one TorroDex. A click on the badge calls the view model's
 * deselectRegion with that region's id. The class is its own click handler so the listener can
 * call back into it.
 */
public class RegionBadgeBinding extends JPRegionBinding implements app.binding2.ClickBinder.ClickHandler {

    /**
     * Both tables stay null and are handed to mapBindings, which then has no included layouts or
     * id-only views to look up.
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
    @androidx.annotation.NonNull
    private final com.valravo.sister.cell.element.badge.TorroDex mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback75;


    public RegionBadgeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // mapBindings fills an array with one slot, and entry 0 is the root badge that the private
        // constructor casts and stores.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private RegionBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange returning false
        // for every change.
        super(bindingComponent, view, 0);
        this.mboundView0 = (com.valravo.sister.cell.element.badge.TorroDex) bindings[0];
        // The tag used for lookup is cleared, and setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // listeners
        mCallback75 = new app.binding2.ClickBinder(this, 1);
        // This sets the full-rebind bit, so the first executeBindings call sets both the text and
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone still refreshes the text, because the
                // text check masks with 0x6, which includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set by a setter whose rebind has
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the ones the setters pass to notifyPropertyChanged. An unmatched id stores
        // nothing and returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (227 == variableId) {
            setViewModel((JPLocationViewModel) variable);
        }
        else if (166 == variableId) {
            setRegion((com.kotlin.fenvevex.japan.data.model.JPRegion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable JPLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 drives no view update in executeBindings; the view model is read only when a
            // click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setRegion(@Nullable com.kotlin.fenvevex.japan.data.model.JPRegion Region) {
        this.mRegion = Region;
        synchronized(this) {
            // With dirty flags 0x2, the text check gives 0x2 & 0x6 = 0x2, so the text updates,
            // while 0x2 & 0x4 = 0 leaves the listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a setter that runs
            // during binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String regionName = null;
        com.kotlin.fenvevex.japan.data.model.JPRegion region = mRegion;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null region leaves regionName null, and the badge's text is then set to null,
                // which shows as empty.
                if (region != null) {
                    // read region.name
                    regionName = region.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object is built once in the constructor and reused on every full
            // rebind.
            this.mboundView0.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, regionName);
        }
    }
    // callback impl
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // region != null
        boolean regionJavaLangObjectNull = false;
        // viewModel
        JPLocationViewModel viewModel = mViewModel;
        // region
        com.kotlin.fenvevex.japan.data.model.JPRegion region = mRegion;


        // Both values are read when the click happens, so a click before either is bound, or after
        // one is set to null, does nothing. sourceId is not checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        regionJavaLangObjectNull = (region) != (null);
        if ((viewModelJavaLangObjectNull) && (regionJavaLangObjectNull)) {


            viewModel.deselectRegion(region.getId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): region
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
