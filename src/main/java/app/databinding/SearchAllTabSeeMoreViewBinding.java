/*
 * setText, reached directly or through setVariable with id 93, stores the string, marks bit 0x1,
 * notifies observers and requests a rebind; executeBindings then copies the stored string onto the
 * button. The constructor's invalidateAll makes the first pass set the text even when none was
 * given.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.button.CellButton;

/**
 * search_all_tab_see_more_view: the button shows text. Bit 0x1 is text, 0x2 full invalidation.
 */
public class SearchAllTabSeeMoreViewBinding extends SearchSeeMoreBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The button fills slot 1 and the root slot 0, hence the size 2 passed to mapBindings.
        sViewsWithIds.put(R.id.button, 1);
    }
    private long mDirtyFlags = -1L;

    public SearchAllTabSeeMoreViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchAllTabSeeMoreViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CellButton) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full bit is set; mask 0x3 in executeBindings includes it, so the first pass
            // applies mText, which is null if setText was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (93 == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setText("More") leaves flags 0x1, 0x1 & 0x3 is nonzero, and the button is
            // given "More".
            TextViewBindingAdapter.setText(this.button, mText);
        }
    }
}
