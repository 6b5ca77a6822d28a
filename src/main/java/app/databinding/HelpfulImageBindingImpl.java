/*
 * Shows a text built from an EventStat as HTML in a text view beside an image. The item arrives
 * through setImageItem or setVariable with id 191, which sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and, when
 * either is set, passes the item's buildDescription result to bindHtml.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.base.binding.TextHighlightBindings;
import model.event.EventStat;

public class HelpfulImageBindingImpl extends ImageItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is found by its id and lands in slot 2, which the constructor hands to
        // the superclass.
        sViewsWithIds.put(R.id.helpfulImg, 2);
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    public HelpfulImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private HelpfulImageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] args) {
        // Zero local field slots: nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, view, 0
                , (ImageView) args[2]);

        mboundView0 = (ConstraintLayout) args[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) args[1];
        mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tipsDescription = null;
        EventStat eventStat = mImageItem;

        // Mask 0x3 covers both the item bit and the invalidation bit; with a null item
        // tipsDescription stays null and null goes to bindHtml.
        if ((dirtyFlags & 0x3L) != 0) {

            if (eventStat != null) {
                tipsDescription = eventStat.buildDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextHighlightBindings.bindHtml(mboundView1, tipsDescription);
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
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean bindViewItem = true;
        // Other ids return false without storing anything.
        if (191 == variableId) {
            setImageItem((EventStat) object);
        } else {
            bindViewItem = false;
        }
        return bindViewItem;
    }

    @Override
    public void setImageItem(@Nullable EventStat presenter) {
        this.mImageItem = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 0x2, inside the 0x3 mask checked by executeBindings, so an
            // invalidation re-renders the description.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
