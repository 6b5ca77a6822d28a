/*
 * Binds an image card: two strings, set through setVariable or the typed setters, become the text
 * of a label and the source passed to ImageViewBindings.loadImage for a RatioImageView. Each
 * setter stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings later
 * copies and clears the bits under the object's lock and rewrites only the views whose bits are
 * set. The value passed to setTitle is kept in mSubtitle and shown in the label. The value passed
 * to setSubtitle is kept in mTitle and sent to the image loader.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.event.japan.viewmodel.JapanEventViewModel;

public class ImageCardBinding3 extends TextCardBinding2 {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps the imgCardView id to slot 3, so mapBindings fills that slot by id rather than by tag;
     * the superclass receives it as its card view.
     */
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
    @NonNull
    private final android.widget.FrameLayout imageContainer;
    @NonNull
    private final com.valravo.sister.view.RatioImageView imageView;

    /**
     * Bit 0x1 is the label value, 0x4 the image value and 0x8 a full pass; the starting -1 is
     * replaced by the constructor's invalidateAll call.
     */
    private long dirtyFlags = -1;

    static {
        sparseIntArray.put(R.id.imgCardView, 3);
    }

    public ImageCardBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
    }

    private ImageCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Of the four slots, 0 is the root FrameLayout, 1 the image view, 2 the label and 3 the
        // card view found through sparseIntArray.
        super(bindingComponent, root, 0
                // views
                , (android.widget.TextView) bindings[2], (androidx.cardview.widget.CardView) bindings[3]);
        this.label.setTag(null);
        this.imageContainer = (android.widget.FrameLayout) bindings[0];
        this.imageContainer.setTag(null);
        this.imageView = (com.valravo.sister.view.RatioImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves the bindings unchanged; setViewModel accepts a
        // value but stores nothing.
        if (50 == variableId) {
            setTitle((String) variable);
        } else if (227 == variableId) {
            setViewModel((JapanEventViewModel) variable);
        } else if (97 == variableId) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.event.japan.viewmodel.JapanEventViewModel ViewModel) {
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mSubtitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mTitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the field inside the lock means a setter that runs during this pass
        // sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subtitle = this.mSubtitle;
        java.lang.String title = this.mTitle;

        // 0x9 covers the label bit and the full-pass bit. For example, after only setTitle the
        // flags are 0x1, so 0x1 & 0x9 updates the label while 0x1 & 0xc leaves the image alone.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(label, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindings.loadImage(imageView, title);
        }
    }

}
