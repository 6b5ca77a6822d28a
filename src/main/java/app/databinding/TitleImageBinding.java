/*
 * Binds a card layout holding a title image and a close button, with no variables or expressions.
 * setVariable accepts any id and returns true without storing anything. executeBindings only
 * clears the dirty flags, so the pending state ends after the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

public class TitleImageBinding extends RatioImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds = new android.util.SparseIntArray();

    static {
        // The image and close button have no expressions and are found by resource id into slots 1
        // and 2.
        sparseViewIds.put(R.id.titleImg, 1);
        sparseViewIds.put(R.id.closeBtn, 2);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;

    public TitleImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped, with the card root at index 0 found by tag.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sparseViewIds));
    }
    private TitleImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the close button from slot 2 before the image from slot 1,
        // following its own parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
        , (com.valravo.sister.view.RatioImageView) bindings[1]
        );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use here; it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            // Any variable id reports success even though nothing is stored or bound.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
