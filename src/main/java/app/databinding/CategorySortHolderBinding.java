package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.kotlin.category.ui.ItemClickListener;
import com.kotlin.enumeration.SortTypeTotalSearch;
import com.valravo.sister.cell.element.checkbox.CellCheckBox;

/**
 * The sort row of a category's event list (layout category_sort_holder): the label shows the
 * current sort and hands it to sortItemClickListener on a tap; the check box, shown while checked is
 * true, follows checkedState and reports taps to itemClickListener. Bits: 0x1 sortType (LiveData),
 * 0x2 checkedState (LiveData), 0x4 checked, 0x8 the listeners, 0x10 full invalidation.
 */
public class CategorySortHolderBinding extends SortCheckBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public CategorySortHolderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root (0), the check box (1) and the label (2).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategorySortHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (CellCheckBox) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkBox.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setChecked((Boolean) variable);
        } else if (190 == variableId) {
            setSortType((LiveData<SortTypeTotalSearch>) variable);
        } else if (105 == variableId) {
            setItemClickListener((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private void markDirty(long flag, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        markDirty(0x4L, 24);
    }

    @Override
    public void setSortType(@Nullable LiveData<SortTypeTotalSearch> SortType) {
        this.mSortType = SortType;
        markDirty(0x1L, 190);
    }

    @Override
    public void setCheckedState(@Nullable LiveData<Boolean> CheckedState) {
        this.mCheckedState = CheckedState;
        markDirty(0x2L, 0);
    }

    @Override
    public void setItemClickListener(@Nullable ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        markDirty(0x8L, 105);
    }

    @Override
    public void setSortItemClickListener(@Nullable ItemClickListener<SortTypeTotalSearch> SortItemClickListener) {
        this.mSortItemClickListener = SortItemClickListener;
        markDirty(0x8L, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            updateLiveDataRegistration(0, mSortType);
            SortTypeTotalSearch sortType = mSortType != null ? mSortType.getValue() : null;
            if (sortType != null) {
                this.label.setText(sortType.getResId());
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            updateLiveDataRegistration(1, mCheckedState);
            this.checkBox.setChecked(mCheckedState != null && Boolean.TRUE.equals(mCheckedState.getValue()));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.checkBox.setVisibility(Boolean.TRUE.equals(mChecked) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ItemClickListener<SortTypeTotalSearch> sortListener = mSortItemClickListener;
            ItemClickListener itemListener = mItemClickListener;
            this.label.setOnClickListener(sortListener == null ? null : v -> {
                SortTypeTotalSearch current = mSortType != null ? mSortType.getValue() : null;
                if (current != null) {
                    sortListener.onItemClick(current);
                }
            });
            this.checkBox.setOnClickListener(itemListener == null ? null : v -> itemListener.onItemClick(null));
        }
    }
}
