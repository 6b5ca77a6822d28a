/*
 * Shows a treatment category tag's name in a label next to an icon. setTag stores the tag, sets
 * bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits, then writes the
 * name, or null, into the label. The icon is passed to the superclass and nothing is bound to it
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import com.kotlin.model.treatment.Tag;

/**
 * A treatment category header in the treatment group filter (layout
 * search_treatment_group_filter_category_view): the category tag's name. Bits: 0x1 tag, 0x2 full
 * rebind.
 */
public class SearchTreatmentGroupFilterCategoryViewBinding extends TagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.labelView, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SearchTreatmentGroupFilterCategoryViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0, the icon in 1 and the label in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchTreatmentGroupFilterCategoryViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set. It still passes the 0x3 mask, so the label is
            // rewritten from whatever tag is current.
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
        // Generic variable setting is not supported; callers must use setTag.
        return false;
    }

    @Override
    public void setTag(@Nullable Tag Tag) {
        // The new tag reaches the label only on the next bind pass.
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever arrives.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Tag tag = this.mTag;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null tag, as on the first pass before setTag, passes null text, and the label is
            // cleared.
            TextViewBindingAdapter.setText(this.labelView, tag != null ? tag.getName() : null);
        }
    }
}
