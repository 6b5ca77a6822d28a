/*
 * Binds a search screen. Five LiveData (selected tab, concern-treatment filter state, category
 * result, tab types and recommendation data) and six plain variables (a filter callback, four
 * keyword-view listeners and a category selection listener) are pushed into the pager, filter
 * view, category list, loading bar and keyword view. Each setter stores its value, ORs its own bit
 * into dirtyFlags under the object lock, notifies its variable id and requests a rebind. The
 * LiveData setters also register an observer in their slot immediately, so later value changes
 * arrive through onFieldChange and set the same bit. executeBindings then takes and clears the
 * bits and updates only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valravo.sister.R;
import com.kotlin.interfaces.SearchQueryInterface;
import com.kotlin.model.Now;
import com.kotlin.model.Result;
import com.kotlin.model.SearchRcmd;
import com.kotlin.model.category.CategoryItem;
import com.kotlin.model.treatment.Tag;
import com.kotlin.search.model.ConcernTreatmentFilterState;
import com.kotlin.search.model.SearchFilterData;
import com.kotlin.search.value.SearchTabType;
import com.kotlin.search.view.SearchConcernTreatmentFilterView;
import com.kotlin.search.view.SearchLocationFilterButton;
import com.kotlin.search.view.SearchRecommendView;
import com.kotlin.search.view.SearchToolbar;
import com.kotlin.view.FontTabLayout;

import java.util.List;

import kotlin.Pair;
import callback.Callback;
import app.category.CategorySelectionListener;
import app.search.binding.CategoryBindings;
import app.search.binding.SearchFilterBindings;

public class SearchBinding extends SearchBindingBase {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that bind no expression go to slots 6 to 12. Slots 0 to 5 are found through layout
     * tags that the constructor clears.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.searchToolbar, 6);
        viewIds.put(R.id.searchArea, 7);
        viewIds.put(R.id.tabLayout, 8);
        viewIds.put(R.id.tabbarDivider, 9);
        viewIds.put(R.id.searchLocationFilterButton, 10);
        viewIds.put(R.id.categoryArea, 11);
        viewIds.put(R.id.categoryForSearchTitle, 12);
    }

    /**
     * Bits are 0x1 selectedTab, 0x2 concernFilterState, 0x4 categoryResult, 0x8 tabTypes, 0x10
     * rcmdData, 0x20 filter, 0x40 opTagFilterListener, 0x80 removeAllListener, 0x100
     * recentRemoveListener, 0x200 rcmdOrRecentListener, 0x400 viewState and 0x800 full
     * invalidation. 0x1000 and 0x2000 are set only on the local copy in executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The loading bar is not passed to the base class. Its visibility is set only in
     * executeBindings, under mask 0x804.
     */
    @NonNull
    private final ProgressBar loadingBar;

    /**
     * mapBindings collects the layout's 13 views into an array, and the private constructor casts
     * its indexes to the view types.
     */
    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    /**
     * In each field-change handler, only fieldId 0 marks the bit and returns true so the library
     * schedules a rebind. Other ids return false and change nothing.
     */
    private boolean onConcernFilterChange(LiveData<ConcernTreatmentFilterState> concernFilterState, int fieldId) {
        if (fieldId != 0)
            return false;


        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * 0x1 is read only under 0x809, together with tabTypes, because setPagerData needs both the
     * tab list and the selected tab.
     */
    private boolean onSelectedTabChange(LiveData<SearchTabType> selectedTab, int fieldId) {
        if (fieldId != 0)
            return false;


        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onTabTypesChange(LiveData<List<SearchTabType>> tabTypes, int fieldId) {
        if (fieldId != 0)
            return false;


        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * 0x10 drives only the keyword view's setData.
     */
    private boolean onRcmdChange(LiveData<Pair<String, List<SearchRcmd>>> rcmd, int fieldId) {
        if (fieldId != 0)
            return false;


        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * 0x4 is in both 0xc04 and 0x804, so a new category result re-runs setCategoryList and
     * recomputes the loading bar.
     */
    private boolean onCategoryChange(LiveData<Result<List<CategoryItem>>> category, int fieldId) {
        if (fieldId != 0)
            return false;


        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * 0x400 is in 0xc04 but not in 0x804, so a new listener re-runs setCategoryList without
     * touching the loading bar.
     */
    @Override
    public void setViewState(@Nullable CategorySelectionListener viewState) {
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    /**
     * The listener setters register no observer. Each bit has its own mask, so only the matching
     * keywordView setter runs on the next pass.
     */
    @Override
    public void setOpTagFilterListener(@Nullable Callback<Tag> opTagFilterListener) {
        this.opTagFilterListener = opTagFilterListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setRcmdOrRecentListener(@Nullable Callback<SearchQueryInterface> rcmdOrRecentListener) {
        this.rcmdOrRecentListener = rcmdOrRecentListener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setRecentRemoveListener(@Nullable Callback<SearchQueryInterface> recentRemoveListener) {
        this.recentRemoveListener = recentRemoveListener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setRemoveAllListener(@Nullable Runnable removeAllListener) {
        this.removeAllListener = removeAllListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    /**
     * The observer is moved before the field is stored, so value changes are seen from this call
     * on. A null argument drops the slot's observer.
     */
    @Override
    public void setTabTypes(@Nullable LiveData<List<SearchTabType>> tabTypes) {
        updateLiveDataRegistration(3, tabTypes);
        this.tabTypes = tabTypes;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setRcmdData(@Nullable LiveData<Pair<String, List<SearchRcmd>>> rcmdData) {
        updateLiveDataRegistration(4, rcmdData);
        this.rcmdData = rcmdData;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setCategoryResult(@Nullable LiveData<Result<List<CategoryItem>>> categoryResult) {
        updateLiveDataRegistration(2, categoryResult);
        this.categoryResult = categoryResult;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    /**
     * Each field is read once into a local, so one pass works with a single value of each variable
     * even if a setter runs concurrently.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        kotlin.jvm.functions.Function1<SearchFilterData, kotlin.Unit> filter = this.filter;
        Callback<Tag> opTagFilterListener = this.opTagFilterListener;
        LiveData<SearchTabType> selectedTab = this.selectedTab;
        LiveData<ConcernTreatmentFilterState> concernFilterState = this.concernFilterState;
        LiveData<Result<List<CategoryItem>>> categoryResult = this.categoryResult;
        Runnable removeAllListener = this.removeAllListener;
        Callback<SearchQueryInterface> recentRemoveListener = this.recentRemoveListener;
        LiveData<List<SearchTabType>> tabTypes = this.tabTypes;
        Callback<SearchQueryInterface> rcmdOrRecentListener = this.rcmdOrRecentListener;
        LiveData<Pair<String, List<SearchRcmd>>> rcmdData = this.rcmdData;
        CategorySelectionListener viewState = this.viewState;
        ConcernTreatmentFilterState concernFilterStateValue = null;
        SearchTabType selectedTabValue = null;
        List<SearchTabType> tabTypesValue = null;
        Result<List<CategoryItem>> categoryResultValue = null;
        Pair<String, List<SearchRcmd>> rcmdDataValue = null;
        int loadingBarVisibility = View.VISIBLE;

        // 0x822 is 0x800|0x20|0x2. The state is read when either it or the filter callback
        // changes, because setConcernTreatmentFilter takes both.
        if ((dirtyFlags & 0x822L) != 0 && concernFilterState != null) {
            concernFilterStateValue = concernFilterState.getValue();
        }
        // 0x809 is 0x800|0x8|0x1. The selected tab and the tab list are always read together for
        // setPagerData.
        if ((dirtyFlags & 0x809L) != 0) {
            if (selectedTab != null) {
                selectedTabValue = selectedTab.getValue();
            }
            if (tabTypes != null) {
                tabTypesValue = tabTypes.getValue();
            }
        }
        // 0xc04 also includes viewState, because setCategoryList takes both the result and the
        // selection listener.
        if ((dirtyFlags & 0xc04L) != 0) {
            if (categoryResult != null) {
                categoryResultValue = categoryResult.getValue();
            }
            if ((dirtyFlags & 0x804L) != 0) {
                // the progress bar stays visible only while the category result is loading
                boolean categoryLoading = (categoryResultValue != null ? categoryResultValue.getNow() : null) == Now.Loading;
                // Example: right after invalidateAll with no category LiveData set, the value is
                // null, so the comparison sees null, categoryLoading is false, and the bar becomes
                // GONE.
                dirtyFlags |= categoryLoading ? 0x2000L : 0x1000L;
                if (!categoryLoading) {
                    loadingBarVisibility = View.GONE;
                }
            }
        }
        // The recommendation pair is read only when its LiveData changes or on full invalidation,
        // and stays null otherwise.
        if ((dirtyFlags & 0x810L) != 0 && rcmdData != null) {
            rcmdDataValue = rcmdData.getValue();
        }

        if ((dirtyFlags & 0xc04L) != 0) {
            // The result and viewState may each be null here, for example before their setters
            // have run.
            CategoryBindings.setCategoryList(this.categoryList, categoryResultValue, viewState);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.loadingBar.setVisibility(loadingBarVisibility);
        }
        // Each listener is pushed only when its own bit or 0x800 is set, and a null listener is
        // passed as it is.
        if ((dirtyFlags & 0x840L) != 0) {
            this.keywordView.setOnClickOpTagFilterListener(opTagFilterListener);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.keywordView.setOnClickRcmdOrRecentListener(rcmdOrRecentListener);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.keywordView.setOnClickRecentRemoveListener(recentRemoveListener);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.keywordView.setOnClickRemoveAllListener(removeAllListener);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // setData receives the Pair, or null when no LiveData is set or it holds no value.
            this.keywordView.setData(rcmdDataValue);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            // With no filter-state LiveData, the view receives a null state along with the current
            // callback.
            SearchFilterBindings.setConcernTreatmentFilter(this.concernFilterView, concernFilterStateValue, filter);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // The pager gets the tab list and the selected tab, either of which may be null.
            SearchFilterBindings.setPagerData(this.viewPager, tabTypesValue, selectedTabValue);
        }
    }

    /**
     * Derived bits never reach the field, so this reports only changes that no pass has yet
     * handled.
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
     * 0x800 is in every mask, so assigning it rather than ORing drops other pending bits without
     * skipping any update.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Slot numbers match each setter's updateLiveDataRegistration index: 0 selectedTab, 1
     * concernFilterState, 2 categoryResult, 3 tabTypes, 4 rcmdData. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSelectedTabChange((LiveData<SearchTabType>) object, fieldId);
            case 1:
                return onConcernFilterChange((LiveData<ConcernTreatmentFilterState>) object, fieldId);
            case 2:
                return onCategoryChange((LiveData<Result<List<CategoryItem>>>) object, fieldId);
            case 3:
                return onTabTypesChange((LiveData<List<SearchTabType>>) object, fieldId);
            case 4:
                return onRcmdChange((LiveData<Pair<String, List<SearchRcmd>>>) object, fieldId);
        }
        return false;
    }

    /**
     * Each accepted id is the one its setter passes to notifyPropertyChanged. Callback and
     * Function1 are cast as raw types, so a mismatched generic argument is not caught here. Any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            setFilter((kotlin.jvm.functions.Function1) variable);
        } else if (131 == variableId) {
            setOpTagFilterListener((Callback) variable);
        } else if (55 == variableId) {
            setSelectedTab((LiveData<SearchTabType>) variable);
        } else if (46 == variableId) {
            setConcernFilterState((LiveData<ConcernTreatmentFilterState>) variable);
        } else if (170 == variableId) {
            setCategoryResult((LiveData<Result<List<CategoryItem>>>) variable);
        } else if (135 == variableId) {
            setRemoveAllListener((Runnable) variable);
        } else if (134 == variableId) {
            setRecentRemoveListener((Callback) variable);
        } else if (146 == variableId) {
            setTabTypes((LiveData<List<SearchTabType>>) variable);
        } else if (132 == variableId) {
            setRcmdOrRecentListener((Callback) variable);
        } else if (165 == variableId) {
            setRcmdData((LiveData<Pair<String, List<SearchRcmd>>>) variable);
        } else if (105 == variableId) {
            setViewState((CategorySelectionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x20 appears only in mask 0x822, so a new callback re-runs setConcernTreatmentFilter alone.
     */
    @Override
    public void setFilter(@Nullable kotlin.jvm.functions.Function1<SearchFilterData, kotlin.Unit> filter) {
        this.filter = filter;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * The observer is registered in slot 1 before the field is stored, and 0x2 shares mask 0x822
     * with the filter callback.
     */
    @Override
    public void setConcernFilterState(@Nullable LiveData<ConcernTreatmentFilterState> concernFilterState) {
        updateLiveDataRegistration(1, concernFilterState);
        this.concernFilterState = concernFilterState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setSelectedTab(@Nullable LiveData<SearchTabType> selectedTab) {
        updateLiveDataRegistration(0, selectedTab);
        this.selectedTab = selectedTab;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * The argument 5 is the number of LiveData slots. Index 0 is the root, 1 to 4 are the bound
     * views, and 5 is the loading bar. invalidateAll comes last so the first pass finds every view
     * field assigned.
     */
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[11], (TextView) bindings[12],
                (RecyclerView) bindings[4], (SearchRecommendView) bindings[3], (ConstraintLayout) bindings[7],
                (SearchConcernTreatmentFilterView) bindings[1], (SearchLocationFilterButton) bindings[10],
                (SearchToolbar) bindings[6], (FontTabLayout) bindings[8], (View) bindings[9],
                (ViewPager2) bindings[2]);
        this.categoryList.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar = (ProgressBar) bindings[5];
        this.loadingBar.setTag(null);
        this.keywordView.setTag(null);
        this.concernFilterView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
