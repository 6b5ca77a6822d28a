/*
 * Binds one selectable region row, made of a container, a region label and a CellCheckBox. It is
 * driven by a JPLocationViewModel, a Boolean enabled state, an Integer badge count and a Locale.
 * Setters record dirty bits and request a rebind; executeBindings then updates only the views tied
 * to the bits that changed, and on a full rebind it also attaches two click listeners. Clicks on
 * the container or the checkbox end in onViewClick, which reads the current profile, badge count
 * and enabled values and passes them to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.checkbox.CellCheckBox;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductBindingAdapterKt;

import java.util.Locale;

import app.binding2.ClickBinder;
import app.fenvevex.location.JPLocationViewModel;

public class RegionCheckBinding extends SettingsBinding implements ClickBinder.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only bottomLine is found by id, into slot 3, and that view is handed to the superclass;
        // slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.bottomLine, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final TextView regionText;
    @NonNull
    private final CellCheckBox checkBox;
    /**
     * Both listeners are created once in the constructor and attached on the first full rebind;
     * the ids they are built with, 2 and 1, are the values onViewClick switches on.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public RegionCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots: container, label, checkbox and bottom line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RegionCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.regionText = (TextView) bindings[1];
        this.regionText.setTag(null);
        this.checkBox = (CellCheckBox) bindings[2];
        this.checkBox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickBinder(this, 2);
        // The listeners are assigned before invalidateAll, so they already exist when the
        // scheduled rebind attaches them.
        mCallback1 = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone makes every branch of executeBindings run, because each mask there
                // includes it.
                mDirtyFlags = 0x10L;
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
        // Id 227 feeds setProfile here; an unmatched id sets nothing and returns false.
        if (227 == variableId) {
            setProfile((JPLocationViewModel) variable);
        }
        else if (24 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (196 == variableId) {
            setBadgeCount((Integer) variable);
        }
        else if (113 == variableId) {
            setLocale((Locale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable JPLocationViewModel Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // The profile and badge count bits (0x1 and 0x4) change no view in executeBindings;
            // those values are only read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setLocale(@Nullable Locale Locale) {
        this.mLocale = Locale;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(@Nullable Integer BadgeCount) {
        this.mBadgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside the view model do not trigger a
        // rebind here.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so a setter racing with this
            // pass sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        Locale locale = mLocale;
        String countryName = null;
        String regionAllText = null;
        Boolean enabled = mEnabled;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;

        // 0x12 means enabled changed or a full rebind is due. safeUnbox turns a null enabled into
        // false, so setEnabled(null) leaves the row unselected and unchecked.
        if ((dirtyFlags & 0x12L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null locale, countryName stays null and is still passed into the string
            // format.
            if (locale != null) {
                // read locale.getDisplayCountry()
                countryName = locale.getDisplayCountry();
            }
            // formats @string/region_all with the country name
            regionAllText = regionText.getResources().getString(R.string.region_all, countryName);
        }
        // Click listeners are attached only on a full rebind (0x10), not on every variable change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(mCallback1);
            this.checkBox.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The container's selected state and the checkbox's checked state always follow the
            // same unboxed value.
            ViewBindings2.setSelected(this.container, androidxDatabindingViewDataBindingSafeUnboxEnabled);
            TreatmentProductBindingAdapterKt.setChecked(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The label is rewritten only when the locale changes or on a full rebind.
            TextViewBindingAdapter.setText(this.regionText, regionAllText);
        }
    }

    @Override
    public final void onViewClick(int sourceView, View callbackArg_0) {
        // localize variables for thread safety
        JPLocationViewModel viewModel = mProfile;
        // Copying the fields to locals means a setter running during the click cannot change the
        // values between the null check and the call.
        Integer badgeCount = mBadgeCount;
        Boolean enabled = mEnabled;
        boolean viewModelJavaLangObjectNull = false;

        // Both sources make the same call. A sourceView other than 1 or 2 does nothing, and so
        // does a null view model.
        switch(sourceView) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // badgeCount and enabled are passed still boxed, so either may be null here.
                    viewModel.setCountryRegionsSelected(badgeCount, enabled);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setCountryRegionsSelected(badgeCount, enabled);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): enabled
        flag 2 (0x4L): badgeCount
        flag 3 (0x8L): locale
        flag 4 (0x10L): null
    flag mapping end*/
}
