package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.kotlin.community.viewmodel.CommunityListViewModel;
import com.valravo.sister.R;
import community.category.SortType;

/**
 * The sort row of the community list (layout community_list_sort_view): the three labels pick
 * CREATE_TIME, UPDATE_TIME and HOT_RATING through the view model, and the label of the view model's
 * current sortType is selected. Bits: 0x1 sortType (LiveData), 0x2 view model, 0x4 full invalidation.
 */
public class CommunityListSortViewBinding extends CommunityBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sort_create_time, 3);
        sViewsWithIds.put(R.id.sort_update, 4);
        sViewsWithIds.put(R.id.sort_ratings, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public CommunityListSortViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root (0), the two dividers (1, 2) and the three labels (3 to 5).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CommunityListSortViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (View) bindings[1], (View) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (227 == variableId) {
            setViewModel((CommunityListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommunityListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
        CommunityListViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {
            bindSortClick(this.firstLabel, viewModel, SortType.CREATE_TIME);
            bindSortClick(this.secondLabel, viewModel, SortType.UPDATE_TIME);
            bindSortClick(this.thirdLabel, viewModel, SortType.HOT_RATING);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<SortType> sortTypeLiveData = viewModel != null ? viewModel.getSortType() : null;
            updateLiveDataRegistration(0, sortTypeLiveData);
            SortType sortType = sortTypeLiveData != null ? sortTypeLiveData.getValue() : null;
            this.firstLabel.setSelected(sortType == SortType.CREATE_TIME);
            this.secondLabel.setSelected(sortType == SortType.UPDATE_TIME);
            this.thirdLabel.setSelected(sortType == SortType.HOT_RATING);
        }
    }

    private static void bindSortClick(TextView label, @Nullable CommunityListViewModel viewModel, SortType sortType) {
        label.setOnClickListener(viewModel == null ? null : v -> viewModel.changeSortType(sortType));
    }
}
