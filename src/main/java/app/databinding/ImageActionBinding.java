/*
 * Binds a single image tile. It loads either the image's origin URL or its path into a rounded
 * image view, and turns clicks on the tile and on its button into calls to two listeners. Setters
 * only record the new value, set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes the bits under the lock, picks the image source and attaches the click listeners. The
 * listeners themselves are read only in onViewClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;

import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.model.Image;
import com.makeramen.roundedimageview.RoundedImageView;

import app.ui.callbacks.ImageClickListener;
import app.ui.callbacks.ImageSelectListener;

public class ImageActionBinding extends ImageDetailBinding implements ClickBinder.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final RoundedImageView mboundView1;

    @NonNull
    private final ImageButton mboundView2;

    @Nullable
    private final View.OnClickListener mCallback6;

    @Nullable
    private final View.OnClickListener mCallback7;

    /**
     * Bits: 0x1 means image set, 0x2 primary listener set, 0x4 secondary listener set, and 0x8
     * full invalidation. executeBindings also adds 0x20 or 0x10 to its local copy to record which
     * image source it chose.
     */
    private long mDirtyFlags = -1L;

    public ImageActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three tagged views map to indices 0 to 2. With no includes and no id-only views,
        // both tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ImageActionBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source id 1 belongs to the root container's listener and 2 to the image button's;
        // onViewClick switches on these numbers.
        this.mCallback6 = new ClickBinder(this, 1);
        this.mCallback7 = new ClickBinder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x8, which lies inside the 0x9 mask, so a full
                // invalidation both reloads the image and reattaches both listeners.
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
        // Ids 95, 32 and 58 are the binding layer's ids for image, primaryData and secondaryData.
        // Any other id is rejected with false.
        if (95 == variableId) {
            setImage((Image) variable);
        }
        else if (32 == variableId) {
            setPrimaryData((ImageSelectListener) variable);
        }
        else if (58 == variableId) {
            setSecondaryData((ImageClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryData(@Nullable ImageSelectListener primaryData) {
        this.mPrimaryData = primaryData;
        synchronized(this) {
            // No view in executeBindings depends on bit 0x2, because the listener is looked up at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setSecondaryData(@Nullable ImageClickListener secondaryData) {
        this.mSecondaryData = secondaryData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setImage(@Nullable Image image) {
        this.mImage = image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean imageHasUrl = false;
        java.lang.String imagePath = null;
        java.lang.String imageOriginImageUrl = null;
        Image image = this.mImage;
        java.lang.String imageHasUrlImagePathImageOriginImageUrl = null;

        if ((dirtyFlags & 0x9L) != 0) {


                if (image != null) {
                    // read image.hasUrl()
                    imageHasUrl = image.hasUrl();
                }
                // A true hasUrl adds 0x20, so only the origin URL is read; otherwise 0x10 is
                // added, so only the path is read. A null image leaves hasUrl false, takes the
                // path branch, and the path stays null.
                if((dirtyFlags & 0x9L) != 0) {
                    if(imageHasUrl) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            if (image != null) {
                // read image.Path
                imagePath = image.getPath();
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            if (image != null) {
                // read image.OriginImageUrl
                imageOriginImageUrl = image.getOriginImageUrl();
            }
        }
        // For example, an image whose hasUrl returns true ends up with its origin URL here, while
        // one without a URL ends up with its path.
        if ((dirtyFlags & 0x9L) != 0) {

                // read image.hasUrl() ? image.OriginImageUrl : image.Path
                imageHasUrlImagePathImageOriginImageUrl = ((imageHasUrl) ? (imageOriginImageUrl) : (imagePath));
        }

        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
            this.mboundView2.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs when the image changed or on a full invalidation. A null image passes a null
            // source to loadImage.
            ImageViewBindings.loadImage(this.mboundView1, imageHasUrlImagePathImageOriginImageUrl);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {


        switch(sourceId) {
            case 1: {

                // The image is read at click time and passed on even if it is null; only the
                // listener is checked for null.
                Image data = this.mImage;
                // primaryData != null
                boolean primaryDataJavaLangObjectNull = false;
                // primaryData
                ImageSelectListener primaryData = this.mPrimaryData;
                // primaryData.onImageSelected(data)



                primaryDataJavaLangObjectNull = (primaryData) != (null);
                if (primaryDataJavaLangObjectNull) {




                    primaryData.onImageSelected(data);
                }
                break;
            }
            case 2: {

                Image data = this.mImage;
                // secondaryData != null
                boolean secondaryDataJavaLangObjectNull = false;
                // secondaryData
                ImageClickListener secondaryData = this.mSecondaryData;
                // secondaryData.onImageClicked(data)



                secondaryDataJavaLangObjectNull = (secondaryData) != (null);
                if (secondaryDataJavaLangObjectNull) {




                    secondaryData.onImageClicked(data);
                }
                break;
            }
        }
    }
}
