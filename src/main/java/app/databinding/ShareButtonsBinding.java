/*
 * Binds an image string and two click listeners onto two image views. Each setter stores its value
 * in a superclass field, sets its own bit and requests a rebind. executeBindings copies and clears
 * the bits, then reapplies only the parts whose bit, or the full-rebind bit, is set. Because each
 * part has its own bit, changing one listener does not reload the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

/**
 * Binding of activity_hospital_consultation_result: the banner image (firstImage) shows the text as
 * an image url and takes the first click listener; the close image (secondImage) takes the second.
 */
public class ShareButtonsBinding extends ImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_image, 1);
        sViewsWithIds.put(R.id.close, 2);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    // dirty flags: 0x1 text, 0x2 first listener, 0x4 second listener, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ShareButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the banner image and the close image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShareButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The root's tag is cleared once mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks in executeBindings, so a full rebind reapplies
                // the image and both listeners.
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
        // Every id is rejected; the typed setters are the only way in.
        return false;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setFirstClickListener(@Nullable android.view.View.OnClickListener FirstClickListener) {
        this.mFirstClickListener = FirstClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public void setSecondClickListener(@Nullable android.view.View.OnClickListener SecondClickListener) {
        this.mSecondClickListener = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setText alone, the flags are 0x1. 0x1 & 0x9 is nonzero, while 0x1 & 0xa
        // and 0x1 & 0xc are zero, so only the image loads.
        if ((dirtyFlags & 0x9L) != 0) {
            // mText is read outside the lock. A setText arriving during this pass still sets a
            // fresh bit, so the next pass picks it up.
            com.kotlin.base.binding.ImageViewBindings.loadImage(this.firstImage, mText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null listener replaces any earlier listener on the banner image.
            this.firstImage.setOnClickListener(mFirstClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.secondImage.setOnClickListener(mSecondClickListener);
        }
    }
}
