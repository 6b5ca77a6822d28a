/*
 * Binds a selected filter, a default filter and a filter callback to a concern-filter row. Each
 * setter stores its value, sets its own dirty bit and requests a rebind, and executeBindings then
 * updates badgeStack and countText. The badges depend on all three inputs, while the count text
 * depends only on the selected filter. Each output is therefore recomputed only when one of its
 * bits is dirty. No id map is built, so every view is found by its binding tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.cell.component.badge.TorroDexStack;
import com.kotlin.base.binding.TextHighlightBindings;
import com.kotlin.search.model.SearchFilterData;
import app.search.binding.ConcernTreatmentBindings;

import java.util.List;

public class SearchFilterBinding4 extends SearchConcernFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SearchFilterBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, countText at 1 and badgeStack at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchFilterBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TorroDexStack) bindings[2]
                , (TextView) bindings[1]
        );
        mDirtyFlags = -1L;
        this.badgeStack.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-rebind bit, above the setter bits 1, 2 and 4, so both masks 0xf
            // and 0xa accept it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each accepted id is routed to its setter through an unchecked cast, so a value of the
        // wrong type throws ClassCastException. Any other id returns false and changes nothing.
        if (183 == variableId) {
            setDefaultFilter((com.kotlin.search.model.SearchFilterData) variable);
        } else if (44 == variableId) {
            setSelectedFilter((com.kotlin.search.model.SearchFilterData) variable);
        } else if (47 == variableId) {
            setFilterCallback((kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchFilterData, kotlin.Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDefaultFilter(@Nullable com.kotlin.search.model.SearchFilterData DefaultFilter) {
        this.defaultFilter = DefaultFilter;
        synchronized (this) {
            // Dirty bits: 1 for the default filter, 2 for the selected filter, 4 for the callback.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setSelectedFilter(@Nullable com.kotlin.search.model.SearchFilterData SelectedFilter) {
        this.selectedFilter = SelectedFilter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setFilterCallback(@Nullable kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchFilterData, kotlin.Unit> FilterCallback) {
        this.filterCallback = FilterCallback;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchFilterData defaultFilter = this.defaultFilter;
        com.kotlin.search.model.SearchFilterData selectedFilter = this.selectedFilter;
        List<SearchFilterData> selectedFilterChildSearchFilterList = null;
        kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchFilterData, kotlin.Unit> filterCallback = this.filterCallback;
        String countTextFormatted = null;
        String selectedFilterName = null;

        // Mask 0xf means any input change or a full rebind re-reads the child list, because the
        // badges use it together with the default filter and the callback.
        if ((dirtyFlags & 0xfL) != 0) {
            if (selectedFilter != null) {
                selectedFilterChildSearchFilterList = selectedFilter.getChildSearchFilterList();
            }
        }
        // Mask 0xa covers only the selected filter (2) and a full rebind (8). For example,
        // setFilterCallback alone gives flags 4, and 4 & 0xa is 0, so countText keeps its text
        // while the badges are still rebound.
        if ((dirtyFlags & 0xaL) != 0) {
            if (selectedFilter != null) {
                // read selectedFilter.name
                selectedFilterName = selectedFilter.getName();
            }
            // When no filter is selected, selectedFilterName stays null and is still passed to the
            // format.
            countTextFormatted = String.format(this.countText.getResources().getString(R.string.check_treatment_to_solve_concern), selectedFilterName);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Receives null for the child list when selectedFilter is null.
            ConcernTreatmentBindings.setConcernTreatmentBadges(this.badgeStack, defaultFilter, selectedFilterChildSearchFilterList, filterCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The name is passed a second time as the span to highlight inside the formatted
            // string, with the gray 800 color resolved through countText.
            TextHighlightBindings.bindHighlightTextStyled(this.countText, countTextFormatted, selectedFilterName, getColorFromResource(this.countText, R.color.cell_color_gray_800), true, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside a filter object do not trigger a rebind; only
        // a new setter call does.
        return false;
    }
}
