/*
 * Binds an image card that has three click targets and an image loaded from a string. Four setters
 * each store a value, set one dirty bit and request a rebind. executeBindings snapshots and clears
 * the mask under the lock and updates only the views whose own bit, or the full-bind bit 0x10, is
 * set. Each mask pairs one variable's bit with 0x10, so a change to one variable touches only its
 * own view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

@SuppressWarnings("unchecked")
public class TreatmentItemBinding extends ImageCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // These four views have ids but no bound expressions. They fill slots 4 to 7 of the 8-slot
        // array.
        viewIdMap.put(R.id.illustImg, 4);
        viewIdMap.put(R.id.titleTxt, 5);
        viewIdMap.put(R.id.descriptionTxt, 6);
        viewIdMap.put(R.id.bottomSpace, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TreatmentItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private TreatmentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 hold the bound views. Slot 0, the root, is assigned separately below.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.bannerImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondary.setTag(null);
        this.primary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 passes all four masks, so the next bind applies every variable,
                // including null for any never set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask starts as all ones, so a binding that has not yet run executeBindings
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so the caller knows the variable is not part of this layout.
        if (129 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (136 == variableId) {
            setThirdClickListener((android.view.View.OnClickListener) variable);
        }
        else if (126 == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondClickListener(@Nullable android.view.View.OnClickListener SecondClickListener) {
        this.mSecondClickListener = SecondClickListener;
        synchronized(this) {
            // Bit 0x4 belongs to the second listener even though the setters are not in bit order;
            // the masks below depend on this assignment.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setThirdClickListener(@Nullable android.view.View.OnClickListener ThirdClickListener) {
        this.mThirdClickListener = ThirdClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setFirstClickListener(@Nullable android.view.View.OnClickListener FirstClickListener) {
        this.mFirstClickListener = FirstClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change sets a dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps bits set by a setter during the bind for the next
            // pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener firstClickListener = this.mFirstClickListener;
        android.view.View.OnClickListener thirdClickListener = this.mThirdClickListener;
        android.view.View.OnClickListener secondClickListener = this.mSecondClickListener;
        java.lang.String title = this.mTitle;

        // Mask 0x18 means a title change or a full bind. The title string is the source passed to
        // loadImage for bannerImage. For example, setTitle alone leaves 0x8, which reloads only
        // the image.
        if ((dirtyFlags & 0x18L) != 0) {

            com.kotlin.base.binding.ImageViewBindings.loadImage(this.bannerImage, title);
        }
        // secondClickListener is attached to primary, thirdClickListener to secondary, and
        // firstClickListener to bannerImage further down.
        if ((dirtyFlags & 0x14L) != 0) {

            this.primary.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.secondary.setOnClickListener(thirdClickListener);
        }
        // bannerImage receives both the loaded image and the first listener, under the separate
        // masks 0x18 and 0x11.
        if ((dirtyFlags & 0x11L) != 0) {

            this.bannerImage.setOnClickListener(firstClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstClickListener
        flag 1 (0x2L): thirdClickListener
        flag 2 (0x4L): secondClickListener
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
