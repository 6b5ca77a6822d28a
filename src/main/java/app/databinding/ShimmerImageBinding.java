/*
 * Binds an image model, a loading state, a count, an index and a click listener onto an image card
 * with a shimmer placeholder, a caption and a second image view. Each setter records one dirty bit
 * and requests a rebind. executeBindings derives the image URL, the caption text and the
 * visibilities, and runs the size and image-loading helpers only for groups whose bits are set.
 * The caption's visibility depends on both the image and the count, so both inputs feed one test.
 * Clicks on the container reach a callback that forwards them to whichever click listener is
 * current.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.model.Image;

import app.binding2.ClickBinder;

public class ShimmerImageBinding extends LoadingCardBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the shimmer layout at index 4 is found by id; indexes 0 to 3 are not in this map.
        sViewsWithIds.put(com.valravo.sister.R.id.shimmerImgLayout, 4);
    }
    @NonNull
    private final android.widget.ImageView imageView;
    /**
     * Attached to the container only on a full invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 0x40 is in no test in executeBindings, because onViewClick reads clickListener when a
     * click arrives, so a new listener needs no view update.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // set notify dirty flag
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setImage(@Nullable com.kotlin.model.Image Image) {
        this.image = Image;
        synchronized(this) {
            // set notify dirty flag
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            // set notify dirty flag
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setLimit(@Nullable java.lang.Integer Limit) {
    }
    @Override
    public void setBadgeCount(@Nullable java.lang.Integer BadgeCount) {
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // set notify dirty flag
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.index = Index;
        synchronized(this) {
            // set notify dirty flag
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // get notify dirty flag and reset
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are copied once, so the pass works from one snapshot.
        Image image = this.image;
        Boolean loading = this.loading;
        Integer count = this.count;
        Integer index = this.index;
        String imageBeforeAfterText = null;
        int titleTextVisibility = 0;
        boolean loadingValue;
        String imageOriginImageUrl;
        int thumbnailMoreVisibility;

        // Bits in use are 0x1 image, 0x4 loading, 0x8 count, 0x10 index, 0x40 click listener and
        // 0x80 full invalidation. Each mask is an input group plus 0x80; for example, 0x85 means
        // the image, the loading state or a full pass changed.
        if ((dirtyFlags & 0x85L) != 0) {
            if (image != null) {
                // read image.originImageUrl
                imageOriginImageUrl = image.getOriginImageUrl();
            } else {
                imageOriginImageUrl = null;
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
            loadingValue = ViewDataBinding.safeUnbox(loading);
            // The caption text and the more-thumbnail flag are read only when the image changed or
            // everything was invalidated, not for a loading-only change.
            if ((dirtyFlags & 0x81L) != 0) {
                boolean imageShowThumbnailMore;
                if (image != null) {
                    // read image.showThumbnailMore
                    imageShowThumbnailMore = image.getShowThumbnailMore();
                    // read image.beforeAfterText
                    imageBeforeAfterText = image.getBeforeAfterText();
                } else {
                    imageBeforeAfterText = null;
                    imageShowThumbnailMore = false;
                }
                if (imageShowThumbnailMore) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                // A true showThumbnailMore shows imageView; false or a null image hides it.
                thumbnailMoreVisibility = imageShowThumbnailMore ? View.VISIBLE : View.GONE;
            } else {
                thumbnailMoreVisibility = 0;
            }
        } else {
            imageOriginImageUrl = null;
            loadingValue = false;
            thumbnailMoreVisibility = 0;
        }
        int countValue;
        boolean countPositive;
        // safeUnbox turns a null count into 0, so a missing count is not positive.
        if ((dirtyFlags & 0x89L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(count)
            countValue = ViewDataBinding.safeUnbox(count);
            countPositive = countValue > 0;
            // Of these branch bits only 0x800 is read again, where it gates the caption test
            // below.
            if (countPositive) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            countValue = 0;
            countPositive = false;
        }
        int indexValue;
        if ((dirtyFlags & 0x90L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(index)
            indexValue = ViewDataBinding.safeUnbox(index);
        } else {
            indexValue = 0;
        }
        boolean beforeAfterTextShown;
        // When only the count changed, the image block above was skipped and the text is still
        // null, so it is read again here.
        if ((dirtyFlags & 0x800L) != 0) {
            if (image != null) {
                // read image.beforeAfterText
                imageBeforeAfterText = image.getBeforeAfterText();
            }
            // Only an empty string hides the caption in this test; a null text counts as shown.
            beforeAfterTextShown = !(imageBeforeAfterText != null ? imageBeforeAfterText.isEmpty() : false);
        } else {
            beforeAfterTextShown = false;
        }
        // Trace: count 3 with text "Before" shows the caption and the visibility stays 0
        // (View.VISIBLE); count 0 or null gives GONE whatever the text; count 2 with "" gives
        // GONE.
        if ((dirtyFlags & 0x89L) != 0) {
            // the text is only shown for a positive count
            if (!countPositive) {
                beforeAfterTextShown = false;
            }
            if (beforeAfterTextShown) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            if (!beforeAfterTextShown) {
                titleTextVisibility = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {
            // The caption text and imageView visibility come from the 0x81 branch, so they use its
            // mask.
            TextViewBindingAdapter.setText(this.titleText, imageBeforeAfterText);
            this.imageView.setVisibility(thumbnailMoreVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The count is passed as both the maximum width and height of titleText, and the index
            // at the end does the same for the container.
            ViewBindings2.setMaxWidthAndHeight(this.titleText, countValue, countValue);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // A null loading value unboxes to false, the URL is null for a null image, and the
            // helper also gets the shimmer layout.
            ImageViewBindings.loadImageWithRatioAndShimmer(this.thumbnail, imageOriginImageUrl, loadingValue, this.shimmer);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only on a full pass; later listener changes reach clicks through onViewClick
            // instead.
            this.container.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            ViewBindings2.setMaxWidthAndHeight(this.container, indexValue, indexValue);
        }
    }
    @Override
    public final void onViewClick(int action, android.view.View ClickListener) {
        // Reads the listener at click time and passes the clicked view on; nothing happens when no
        // listener is set, and the action id is ignored.
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(ClickListener);
        }
    }
    /**
     * Starts at -1, and the constructor's invalidateAll then sets it to 0x80.
     */
    private  long mDirtyFlags = -1;
    public ShimmerImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // There are five slots: indexes 0 to 3 are not in sViewsWithIds, and index 4 is found
        // through it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShimmerImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets index 3 as the caption TextView, 1 as the thumbnail, 0 as the container
        // and 4 as the shimmer; index 2 is the extra image view kept here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            );
        this.titleText.setTag(null);
        this.thumbnail.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickBinder(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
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
        // Unknown ids return false, and a value of the wrong type throws ClassCastException in the
        // cast.
        boolean variableSet = true;
        if (95 == variableId) {
            setImage((com.kotlin.model.Image) variable);
        }
        else if (208 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else if (162 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (96 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (99 == variableId) {
            setLimit((java.lang.Integer) variable);
        }
        else if (32 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
