/*
 * Captures the views of a search-result item: content text, a community photo view, a nickname and
 * a category-with-counts text. No variables or expressions are bound. The views from a 5-slot
 * mapBindings result go to the superclass, and the remaining methods only maintain one dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.search.view.SearchAllTabCommunityPhotoView;

public class SearchAllTabBinding extends SearchAllTabCommunityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The four child views take slots 1 to 4 by id, and the root in slot 0 is found by its
        // tag.
        sViewsWithIds.put(R.id.contentTxt, 1);
        sViewsWithIds.put(R.id.photoView, 2);
        sViewsWithIds.put(R.id.nicknameTxt, 3);
        sViewsWithIds.put(R.id.categoryWithCountsTxt, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchAllTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchAllTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots. The slot order 4, 1, 3, 2 follows the superclass constructor's
        // parameters, not the id order above.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3],
                (SearchAllTabCommunityPhotoView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 alone marks a pending bind for hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as accepted, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    protected void executeBindings() {
        // Clearing the flag under the lock completes the bind, since no view values depend on
        // data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
