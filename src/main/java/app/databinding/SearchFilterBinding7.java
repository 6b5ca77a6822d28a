/*
 * Binds a search filter bar of toggle buttons and drop-downs to a SearchViewActions view model.
 * The constructor creates seven listener adapters, each with a distinct callback id, and the first
 * full rebind attaches them to the views. Every event then arrives in onViewClick or
 * onCheckedChanged, which switch on that id and call the view model read at event time, passing
 * the current tab type where a case uses it. Setting the tab type or view model only stores the
 * value and marks a bit, because executeBindings touches views only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.CheckBinder;
import app.binding2.ClickBinder;
import app.cell.SelectionListener;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.dropdown.CellDropDown;
import com.valravo.sister.cell.element.togglebutton.CellToggleButton;
import com.kotlin.search.value.SearchTabType;
import com.kotlin.search.viewmodel.SearchViewActions;
import com.kotlin.view.ViewPager2NestedScrollableHost;

public class SearchFilterBinding7 extends SearchFilterBindingBase implements ClickBinder.ClickHandler, CheckBinder.CheckHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(com.valravo.sister.R.id.specialFilters, 9);
        sViewsWithIds.put(com.valravo.sister.R.id.newLocationFilterBtn, 10);
        sViewsWithIds.put(com.valravo.sister.R.id.filterBtn, 11);
    }
    // bit 0x1: tabType, 0x2: viewModel, 0x4: full rebind
    private long dirtyFlags = -1L;


    public SearchFilterBinding7(DataBindingComponent bindingComponent, View root) {
        // There are twelve slots: 0 to 7 come from tagged views, and 8 to 11 are the views located
        // by the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SearchFilterBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[7], (CellToggleButton) bindings[3], (CellDropDown) bindings[11], (ViewPager2NestedScrollableHost) bindings[0], (CellDropDown) bindings[5], (CellDropDown) bindings[10], (CellToggleButton) bindings[4], (HorizontalScrollView) bindings[8], (CellToggleButton) bindings[1], (CellDropDown) bindings[6], (LinearLayout) bindings[9], (CellDropDown) bindings[2]);

        // Only the eight tagged views have their tags cleared here. The four id-located views are
        // just handed to the base class.
        this.titleView.setTag(null);
        this.toggleButton.setTag(null);
        this.viewPagerHost.setTag(null);
        this.dropDownFirst.setTag(null);
        this.toggleFirst.setTag(null);
        this.toggleSecond.setTag(null);
        this.dropDownThird.setTag(null);
        this.dropDownFourth.setTag(null);
        setRootTag(root);

        // Ids 1 to 7 are distinct across the click and check adapters, so each id in the two
        // handler switches selects exactly one listener. All seven adapters exist before
        // invalidateAll requests the rebind that attaches them.
        locationFilterClick = new ClickBinder(this, 6);
        dateSelection = new CheckBinder(this, 4);
        sortClick = new ClickBinder(this, 5);
        categoryClick = new ClickBinder(this, 2);
        priceSelection = new CheckBinder(this, 3);
        distanceSelection = new CheckBinder(this, 1);
        filterButtonClick = new ClickBinder(this, 7);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and the only bit executeBindings tests.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false. Each setter passes to notifyPropertyChanged the same id it
        // is matched on here.
        if (176 == variableId) {
            setTabType((SearchTabType) variable);
        } else if (175 == variableId) {
            setViewModel((SearchViewActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTabType(@Nullable SearchTabType tabType) {
        this.tabType = tabType;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchViewActions viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only listener wiring happens here, and the listeners never change. Tab-type and
        // view-model changes therefore need no view work, because the handlers read those fields
        // when an event arrives.
        if ((dirtyFlags & 0x4L) != 0) {
            // Click routing, traced through onViewClick: the title click (id 7) clears the search.
            // The first drop-down (id 5) calls showTab, the third (id 6) switchTab and the fourth
            // (id 2) selectTab, each with the current tab type.
            titleView.setOnClickListener(filterButtonClick);
            // Toggle routing, traced through onCheckedChanged: this toggle (id 3) calls
            // setEmptyState, the first toggle (id 4) setFilterVisible and the second (id 2's
            // neighbour, id 1) setRefreshing, each with the new checked state.
            toggleButton.setOnSelectionChangedListener(priceSelection);
            dropDownFirst.setOnClickListener(sortClick);
            toggleFirst.setOnSelectionChangedListener(dateSelection);
            toggleSecond.setOnSelectionChangedListener(distanceSelection);
            dropDownThird.setOnClickListener(locationFilterClick);
            dropDownFourth.setOnClickListener(categoryClick);
        }
    }

    /**
     * Fields are copied to locals when the click arrives. A null view model makes the click a
     * no-op, while a null tab type is passed on unchanged. Ids with no case here, 1, 3 and 4,
     * belong to the check adapters and are ignored.
     */
    @Override
    public final void onViewClick(int mCallbackId, View callbackArg_0) {
        switch (mCallbackId) {
            case 5: {
                SearchViewActions viewModel = this.viewModel;
                SearchTabType tabType = this.tabType;
                if (viewModel != null) {
                    viewModel.showTab(tabType);
                }
                break;
            }
            case 6: {
                SearchViewActions viewModel = this.viewModel;
                SearchTabType tabType = this.tabType;
                if (viewModel != null) {
                    viewModel.switchTab(tabType);
                }
                break;
            }
            case 2: {
                SearchViewActions viewModel = this.viewModel;
                SearchTabType tabType = this.tabType;
                if (viewModel != null) {
                    viewModel.selectTab(tabType);
                }
                break;
            }
            case 7: {
                SearchViewActions viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearSearch();
                }
                break;
            }
        }
    }
    /**
     * Each case passes the new checked state straight to the view model. Without a view model
     * nothing happens, and ids with no case, 2, 5, 6 and 7, are ignored.
     */
    @Override
    public final void onCheckedChanged(int mCallbackId, boolean callbackArg_0) {
        switch (mCallbackId) {
            case 4: {
                SearchViewActions viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setFilterVisible(callbackArg_0);
                }
                break;
            }
            case 1: {
                SearchViewActions viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setRefreshing(callbackArg_0);
                }
                break;
            }
            case 3: {
                SearchViewActions viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setEmptyState(callbackArg_0);
                }
                break;
            }
        }
    }

    // Listeners
    private final View.OnClickListener locationFilterClick;
    private final View.OnClickListener sortClick;
    private final View.OnClickListener categoryClick;
    private final View.OnClickListener filterButtonClick;

    private final SelectionListener priceSelection;
    private final SelectionListener dateSelection;
    private final SelectionListener distanceSelection;

}
