/*
 * Binds one selectable region row: the region's name, a checked state shown both as the root's
 * selected state and on the check box, and clicks on the row and on the check box. Setters store
 * the view model, region or index, set a bit in dirtyFlags and request a rebind. executeBindings
 * reads only the region, refreshing views when bit 0x2 or the full-rebind bit 0x8 is set. Both
 * click listeners lead into onViewClick, where either source asks the view model to toggle the
 * region by its id and the row index, both read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import app.binding2.ClickBinder;
import app.fenvevex.location.JPLocationViewModel;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductBindingAdapterKt;
import com.kotlin.fenvevex.japan.data.model.JPRegion;

public class RegionCheckItemBinding extends RegionBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // The bottom line is found by id into slot 3 and handed to the parent constructor; it gets
        // no bound value.
        sViewIds.put(R.id.bottomLine, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final com.valravo.sister.cell.element.checkbox.CellCheckBox checkBox;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;

    /**
     * The bits are 0x1 view model, 0x2 region, 0x4 index and 0x8 full rebind; the value stays -1
     * until invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public RegionCheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root layout, 1 the name text, 2 the check box and 3 the
        // bottom line.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewIds));
    }
    private RegionCheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.checkBox = (com.valravo.sister.cell.element.checkbox.CellCheckBox) bindings[2];
        this.checkBox.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new app.binding2.ClickBinder(this, 1);
        // The row and the check box get separate listeners created with sources 1 and 2, the
        // clickSource values that onViewClick switches on.
        clickListener2 = new app.binding2.ClickBinder(this, 2);
        // Runs after both listeners exist so that the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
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
        // Ids not listed return false, and a value of the wrong type fails the cast.
        if (227 == variableId) {
            setViewModel((JPLocationViewModel) variable);
        }
        else if (166 == variableId) {
            setRegion((com.kotlin.fenvevex.japan.data.model.JPRegion) variable);
        }
        else if (196 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }






    @Override
    public void setRegion(@Nullable com.kotlin.fenvevex.japan.data.model.JPRegion Region) {
        this.region = Region;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested by no mask, so a new index changes nothing on screen; it is only read when
     * a click toggles the region.
     */
    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.index = Index;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    /**
     * Bit 0x1 is in no mask either; the view model is used only by clicks.
     */
    @Override
    public void setViewModel(@Nullable JPLocationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JPRegion region = this.region;
        String regionName = null;
        boolean regionChecked = false;
        // 0xa is the region bit 0x2 plus the full-rebind bit 0x8. Example: with flags 0x8 and a
        // null region, regionName stays null and regionChecked false, so the row binds as
        // unselected and unchecked with a null name.
        long regionChanged = dirtyFlags & 0xaL;
        if (regionChanged != 0 && region != null) {
            regionName = region.getName();
            regionChecked = region.isChecked();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are set once, on the full-rebind bit.
            this.rootLayout.setOnClickListener(clickListener1);
            this.checkBox.setOnClickListener(clickListener2);
        }
        if (regionChanged != 0) {
            // One checked value drives both the root's selected state and the check box, so the
            // two match after every bind.
            ViewBindings2.setSelected(this.rootLayout, regionChecked);
            TextViewBindingAdapter.setText(this.nameText, regionName);
            TreatmentProductBindingAdapterKt.setChecked(this.checkBox, regionChecked);
        }
    }

    @Override
    public final void onViewClick(int clickSource, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        JPLocationViewModel viewModel = this.viewModel;
        // region
        com.kotlin.fenvevex.japan.data.model.JPRegion region = this.region;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // region != null
        boolean regionJavaLangObjectNull = false;
        // index
        java.lang.Integer index = this.index;
        // Both sources make the same call. A null view model or region makes the click a no-op,
        // while a null index is passed on as null.
        switch(clickSource) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    regionJavaLangObjectNull = (region) != (null);
                    if (regionJavaLangObjectNull) {




                        viewModel.toggleRegion(region.getId(), index);
                    }
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    regionJavaLangObjectNull = (region) != (null);
                    if (regionJavaLangObjectNull) {




                        viewModel.toggleRegion(region.getId(), index);
                    }
                }
                break;
            }
        }
    }
}
