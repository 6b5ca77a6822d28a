/*
 * Binds four string variables to a card layout with two ratio images and two text views. Each
 * setter stores its value in an inherited field, raises one dirty bit and requests a rebind, and
 * executeBindings later updates only the views whose bits are set. The constructor captures the
 * views through mapBindings and then marks everything dirty, so the first pass fills every view.
 * Setters and binding passes share mDirtyFlags under the object's lock, and setVariable routes
 * generic variable ids to the same setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.view.RatioImageView;

public class BeforeAfterBinding extends CardInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 8 of the nine-slot bindings array are found by view id through this table,
        // and the constructor hands those four views to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.beforeImgLayout, 5);
        sViewsWithIds.put(R.id.beforeImgCardView, 6);
        sViewsWithIds.put(R.id.afterImgLayout, 7);
        sViewsWithIds.put(R.id.afterImgCardView, 8);
    }
    /**
     * Bit 0x1 marks the setDate value, 0x2 setTitle, 0x4 setSubtitle, 0x8 setNote and 0x10 a full
     * invalidation; the -1 start value is replaced when the constructor ends with invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.valravo.sister.view.RatioImageView beforeImage;
    @NonNull
    private final com.valravo.sister.view.RatioImageView afterImage;
    @NonNull
    private final android.widget.TextView titleText;

    @Override
    public void setDate(@Nullable String date) {
        // The value goes into the inherited note field, which executeBindings writes into label
        // under bit 0x1.
        super.note = date;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);

        super.requestRebind();
    }
    @Override
    public void setNote(@Nullable String note) {
        // Stored in the inherited date field, which executeBindings puts into titleText under bit
        // 0x8.
        super.date = note;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);

        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        // Stored in the inherited subtitle field, which loads afterImage under bit 0x2.
        super.subtitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);

        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // Stored in the inherited title field, which loads beforeImage under bit 0x4.
        super.title = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);

        super.requestRebind();
    }

    public BeforeAfterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated hierarchy and returns a nine-slot view array, using
        // sViewsWithIds for slots 5 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BeforeAfterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (CardView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[4]
            );
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.beforeImage = (RatioImageView) bindings[1];
        this.beforeImage.setTag(null);
        this.afterImage = (RatioImageView) bindings[2];
        this.afterImage.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the rebind it requests can reach all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR replaces any pending single bits; 0x10 is in every mask in
            // executeBindings, so all four views are rebound.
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
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing, while a non-String value fails the cast.
        boolean variableSet = true;
        if (50 == variableId) {
            setDate((String) variable);
        }
        else if (4 == variableId) {
            setTitle((String) variable);
        }
        else if (13 == variableId) {
            setSubtitle((String) variable);
        }
        else if (57 == variableId) {
            setNote((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // raises its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String note = this.note;
        java.lang.String subtitle = this.subtitle;
        java.lang.String date = this.date;

        // Each mask pairs one setter bit with 0x10; after only setTitle the flags are 0x2, so 0x2
        // & 0x12 reloads afterImage while the other three views stay as they are.
        if ((dirtyFlags & 0x11L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, note);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                com.kotlin.base.binding.ImageViewBindings.loadImageWithRatio(this.beforeImage, title, true);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                com.kotlin.base.binding.ImageViewBindings.loadImageWithRatio(this.afterImage, subtitle, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, date);
        }
    }
}
