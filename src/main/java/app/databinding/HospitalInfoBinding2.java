/*
 * Binds a hospital info row: a free-text description and a HospitalInfoType that supplies a title
 * and an icon. The two setters record separate dirty bits. executeBindings updates valueView from
 * the description and iconView and titleView from the type, so changing one value leaves the views
 * of the other untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.enumeration.HospitalInfoType;

public class HospitalInfoBinding2 extends HospitalInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because every view is either the root or carries a binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is description, 0x2 is infoType and 0x4 is a full invalidation; -1 reports pending
     * bindings until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public HospitalInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 and the three bound views in slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HospitalInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags mapBindings used to find each view.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is covered by both masks, 5 and 6, so all three views are refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 50 and 92 select description and infoType; other ids return false.
        if (50 == variableId) {
            setDescription((String) variable);
        }
        else if (92 == variableId) {
            setInfoType((HospitalInfoType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setInfoType(@Nullable HospitalInfoType InfoType) {
        this.infoType = InfoType;
        // Sets only the infoType bit, so the icon and title are redrawn while valueView is left
        // alone.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set by a concurrent setter wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = this.description;
        com.kotlin.enumeration.HospitalInfoType infoType = this.infoType;

        java.lang.String title = null;
        android.graphics.drawable.Drawable infoTypeIconAndroidDrawableDrawableNull = null;

        // Mask 5 is description or full invalidation; mask 6 is infoType or full invalidation.
        long descriptionDirtyFlags = dirtyFlags & 5;
        long infoTypeDirtyFlags = dirtyFlags & 6;

        if (infoTypeDirtyFlags != 0) {
            // A null infoType leaves title and drawable null, which clears the title text and the
            // icon.
            if (infoType != null) {
                title = infoType.getTitle();
                infoTypeIconAndroidDrawableDrawableNull = infoType.getIcon();
            }
        }

        if (descriptionDirtyFlags != 0) {
            // The description is written as given, so null yields empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, description);
        }
        if (infoTypeDirtyFlags != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, infoTypeIconAndroidDrawableDrawableNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
