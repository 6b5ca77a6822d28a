/*
 * Binds a JPHospitalTabViewModel to two TextViews. titleView shows the view model's filtered count
 * as a locale-formatted number, and subtitleView shows the current sort option's type name or
 * falls back to a sort label string. Both LiveData values are observed as local fields 0 and 1.
 * Every change to either LiveData, the view model or the whole binding sets a bit in dirtyFlags
 * and requests a rebind. executeBindings then reads and clears the bits and updates only the
 * affected views, and onViewClick passes subtitleView clicks to onSortFilterClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding2.ClickBinder;
import com.valravo.sister.R;
import com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel;
import sort.SortOption;

import java.text.NumberFormat;

public class CountSortBinding extends HospitalV2TextBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onClickListener;

    // runtime
    private long dirtyFlags = -1L;

    /**
     * mapBindings collects 3 views from the root; with sIncludes and sViewsWithIds both null, no
     * included layouts or id lookups are involved.
     */
    public CountSortBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Index 0 is the root ConstraintLayout, 1 becomes titleView and 2 becomes subtitleView; the 2
     * passed to super reserves the two observed LiveData slots.
     */
    private CountSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextView) bindings[1], (TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ClickBinder(this, 1);
        // Schedules the first full bind, which sets both texts and attaches the click listener.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 sort option LiveData, 0x2 count LiveData, 0x4 view model, 0x8 full refresh.
     * Setting only 0x8 still refreshes both texts, because the masks 0xd and 0xe both include it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work; the read is under the same lock every
     * writer of dirtyFlags uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 227, the id setViewModel notifies, is handled, and any other id returns false. A
     * value for 227 that is not a JPHospitalTabViewModel fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (227 == variableId) {
            setViewModel((JPHospitalTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id matches the slot given to updateLiveDataRegistration in
        // executeBindings: 0 is the sort option LiveData and 1 is the count LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOCount((LiveData<SortOption>) object, fieldId);
            case 1:
                return onChangeViewModelOSort((LiveData<Long>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOCount(LiveData<SortOption> ViewModelOCount, int fieldId) {
        // Only fieldId 0 marks the sort text dirty; any other field id returns false and sets no
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOSort(LiveData<Long> ViewModelOSort, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the view model and sets bit 0x4 so both LiveData are re-read and re-registered on the
     * next bind, then notifies id 227 and schedules the rebind.
     */
    @Override
    public void setViewModel(@Nullable JPHospitalTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives mid-bind sets a
        // fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JPHospitalTabViewModel viewModel = this.mViewModel;
        boolean typeNameIsNull = false;
        String typeName = null;
        String countText = null;
        LiveData<SortOption> sortOptionData = null;
        SortOption sortOption = null;
        LiveData<Long> countData = null;
        String sortText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a sort option change, a view model change and a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.sortOption
                    sortOptionData = viewModel != null ? viewModel.getSortType() : null;
                    // Points observer slot 0 at the current view model's sort LiveData, so after a
                    // view model swap the previous LiveData no longer marks this binding dirty.
                    updateLiveDataRegistration(0, sortOptionData);
                    // read viewModel.sortOption.getValue()
                    sortOption = sortOptionData != null ? sortOptionData.getValue() : null;
                    // read viewModel.sortOption.getValue().getTypeName()
                    typeName = sortOption != null ? sortOption.getTypeName() : null;
                    // read (viewModel.sortOption.getValue().getTypeName()) == (null)
                    typeNameIsNull = typeName == null;
                if ((dirtyFlags & 0xdL) != 0) {
                    if(typeNameIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }

            // 0xe covers a count change, a view model change and a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.totalCount
                    countData = viewModel != null ? viewModel.getFilteredCount() : null;
                    // Same registration for slot 1. A null view model or null value unboxes to 0,
                    // so the title reads "0"; a value of 12345 is formatted with the default
                    // locale's grouping, for example "12,345" in US English.
                    updateLiveDataRegistration(1, countData);
                    // format viewModel.totalCount.getValue() as a number
                    countText = NumberFormat.getInstance().format(ViewDataBinding.safeUnbox(countData != null ? countData.getValue() : null));
            }
        }

        // With a null sort option or a null type name, the R.string.sort label is shown; otherwise
        // the type name itself is shown.
        if ((dirtyFlags & 0xdL) != 0) {
            // without a type name the sort label is shown
            sortText = typeNameIsNull ? subtitleView.getResources().getString(R.string.sort) : typeName;
        }

        // Example: if only the count changes, dirtyFlags is 0x2. Then 0x2 & 0xd is 0, so
        // subtitleView is left alone, while 0x2 & 0xe is nonzero, so the title is set.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, countText);
        }
        // Only a full refresh (0x8) attaches the listener; onClickListener is final, so the same
        // instance stays in place across later binds.
        if ((dirtyFlags & 0x8L) != 0) {

            this.subtitleView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, sortText);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        JPHospitalTabViewModel viewModel = this.mViewModel;



        // sourceId is not checked. A click that arrives before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSortFilterClick();
        }
    }
}
