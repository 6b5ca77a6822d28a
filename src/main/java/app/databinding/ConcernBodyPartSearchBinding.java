/*
 * Binds six screen variables onto a body-part list, a tab row, a pager, a count text and a title.
 * Each setter stores its value, sets one bit in mDirtyFlags, notifies its property id and requests
 * a rebind. executeBindings then takes a snapshot of the flags under the lock, clears them and
 * updates only the views whose inputs changed. setVariable routes numeric property ids to the same
 * setters. Bit 0x40 is the invalidate-all bit and is included in every mask, so the first pass
 * after construction updates every view.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import com.kotlin.base.binding.TextHighlightBindings;
import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter;
import com.kotlin.home.data.model.response.ConcernSearchFilter;
import home.binding.HomeBindingAdapters;

import java.util.List;

public class ConcernBodyPartSearchBinding extends ConcernSearchBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression; the divider is mapped to slot 6 so the
        // constructor can cast it for the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valravo.sister.R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits 0x1 to 0x20 belong to the six variables in setter order, and 0x40 means rebind
     * everything. The initial -1 is replaced by invalidateAll before any bind runs.
     */
    private long mDirtyFlags = -1;

    public ConcernBodyPartSearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: slot 0 is the root layout, slots 1 to 5 are tagged views, and
        // slot 6 is the divider found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConcernBodyPartSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the number of observed fields, which is why onFieldChange has
        // no cases. The views are passed in the superclass's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.valravo.sister.cell.element.divider.CellDivider) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Clearing the tags that data binding used to find these views keeps them from being
        // matched again.
        this.list.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countView.setTag(null);
        this.tabLayout.setTag(null);
        this.titleView.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the variable value for {@code filterSelectListener} to {@code fragment}.
     *
     * @param fragment The variable value to set
     */
    @Override
    public void setFilterSelectListener(@Nullable kotlin.jvm.functions.Function2<com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter, com.kotlin.home.data.model.response.ConcernSearchFilter, kotlin.Unit> fragment) {
        // The field is written before the flag, so the next executeBindings reads the new value.
        // Bit 0x1 only reaches the pager mask 0x43.
        this.mFilterSelectListener = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Sets the variable value for {@code selectedFilter} to {@code fragment}.
     *
     * @param fragment The variable value to set
     */
    @Override
    public void setSelectedFilter(@Nullable com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter fragment) {
        // Bit 0x2 reaches three masks: the list (0x6a), the tab visibility (0x42) and the pager
        // (0x43).
        this.mSelectedFilter = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    /**
     * Sets the variable value for {@code keyword} to {@code fragment}.
     *
     * @param fragment The variable value to set
     */
    @Override
    public void setKeyword(@Nullable String fragment) {
        // Bit 0x4 only drives the countView text and its visibility (mask 0x44).
        this.mKeyword = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    /**
     * Sets the variable value for {@code bodyPartFilters} to {@code fragment}.
     *
     * @param fragment The variable value to set
     */
    @Override
    public void setBodyPartFilters(@Nullable java.util.List<com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter> fragment) {
        // Bit 0x8 only triggers the list binding.
        this.mBodyPartFilters = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Sets the variable value for {@code subtitle} to {@code fragment}.
     *
     * @param fragment The variable value to set
     */
    @Override
    public void setSubtitle(@Nullable String fragment) {
        // Bit 0x10 only triggers the title highlight.
        this.mSubtitle = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    /**
     * Sets the variable value for {@code bodyPartSelectListener} to {@code fragment}.
     *
     * @param fragment The variable value to set
     */
    @Override
    public void setBodyPartSelectListener(@Nullable kotlin.jvm.functions.Function1<com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter, kotlin.Unit> fragment) {
        // Bit 0x20 only triggers the list binding.
        this.mBodyPartSelectListener = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function2<ConcernBodyPartSearchFilter, ConcernSearchFilter, kotlin.Unit> filterSelectListener = mFilterSelectListener;
        ConcernBodyPartSearchFilter selectedFilter = mSelectedFilter;
        String keyword = mKeyword;
        List<ConcernBodyPartSearchFilter> bodyPartFilters = mBodyPartFilters;
        String subtitle = mSubtitle;
        kotlin.jvm.functions.Function1<ConcernBodyPartSearchFilter, kotlin.Unit> bodyPartSelectListener = mBodyPartSelectListener;

        List<ConcernSearchFilter> selectedFilterFilters = null;
        int tabLayoutVisibility = 0;
        int keywordVisibility = View.GONE;

        if ((dirtyFlags & 0x6bL) != 0) {
            // Only a new selectedFilter, or a full rebind, makes the filter count worth
            // recomputing.
            if ((dirtyFlags & 0x42L) != 0) {
                if (selectedFilter != null) {
                    selectedFilterFilters = selectedFilter.getItemList();
                }
                // the tabs are only needed when there are more than eight filters
                boolean hasManyFilters = (selectedFilterFilters != null ? selectedFilterFilters.size() : 0) > 8;
                if (hasManyFilters) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // Example: 9 items make the tabs VISIBLE; 8 items, or a null selectedFilter
                // counted as 0, make them INVISIBLE, which keeps their space in the layout.
                tabLayoutVisibility = hasManyFilters ? View.VISIBLE : View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // TextUtils.isEmpty is true for both null and "", so either value leaves countView
            // GONE.
            boolean keywordEmpty = TextUtils.isEmpty(keyword);
            if (keywordEmpty) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if (!keywordEmpty) {
                keywordVisibility = View.VISIBLE;
            }
        } else {
            // This value is never applied, because the view update below checks the same 0x44
            // mask.
            keywordVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            // The list receives the selected filter, the full filter list and the listener
            // together, so a change to any one of them rebinds all three.
            HomeBindingAdapters.bindConcernBodyPartList(this.list, selectedFilter, bodyPartFilters, bodyPartSelectListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // countView shows the keyword text itself.
            TextViewBindingAdapter.setText(this.countView, keyword);
            this.countView.setVisibility(keywordVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Passes the subtitle, the string resource part and the resolved orange color together
            // to the highlight adapter.
            TextHighlightBindings.bindHighlightText(this.titleView, subtitle,
                    this.titleView.getResources().getString(R.string.part),
                    ViewDataBinding.getColorFromResource(this.titleView, R.color.cell_color_orange));
        }
        if ((dirtyFlags & 0x43L) != 0) {
            HomeBindingAdapters.bindConcernBodyPartPager(this.pager, selectedFilter, filterSelectListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including a lone 0x40, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough here because 0x40 alone passes every mask in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setFilterSelectListener((kotlin.jvm.functions.Function2<com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter, com.kotlin.home.data.model.response.ConcernSearchFilter, kotlin.Unit>) variable);
        }
        else if (182 == variableId) {
            setSelectedFilter((com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter) variable);
        }
        else if (194 == variableId) {
            setKeyword((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setBodyPartFilters((java.util.List<com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter>) variable);
        }
        else if (201 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setBodyPartSelectListener((kotlin.jvm.functions.Function1<com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
