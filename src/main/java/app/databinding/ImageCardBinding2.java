package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import com.valravo.sister.view.RatioImageView;
import com.kotlin.base.binding.ImageViewBindings;

/**
 * Sets label on caption and hint on mboundView1, and loads caption as an image into mboundView2.
 */
public class ImageCardBinding2 extends TextCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only imgCardView (slot 4) is found by id. Slots 0 to 3 are found by binding tags.
        sViewsWithIds.put(R.id.imgCardView, 4);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RatioImageView mboundView2;

    public ImageCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (CardView) bindings[4]
            );
        this.caption.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView2 sits in slot 1 and mboundView1 in slot 2. The field suffix does not match
        // the slot.
        this.mboundView2 = (RatioImageView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is invalidate all and is part of every mask below.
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
        if (50 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (99 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (97 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setCaption(@Nullable java.lang.String Caption) {
        this.caption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        java.lang.String hint = this.hint;
        java.lang.String caption = this.caption;
        // 0x9 is 0x1 label plus 0x8 invalidate all. Each view has its own mask, so changing label
        // or hint never reloads the image.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.caption, label);
        }
        // 0xc is 0x4 caption plus invalidate all. The caption string is what gets passed to
        // loadImage as the image source.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindings.loadImage(this.mboundView2, caption);
        }
        // 0xa is 0x2 hint plus invalidate all.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, hint);
        }
    }
    // dirty flag; bit 0: label, bit 1: hint, bit 2: caption, bit 3: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
