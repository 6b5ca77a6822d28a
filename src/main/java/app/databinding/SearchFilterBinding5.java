/*
 * Attaches click and selection listeners to a row of toggles and drop-downs and forwards each
 * event to a SearchViewCallbacks, passing the current SearchTab where the call takes one. Setters
 * only store the filter or view model and mark a dirty bit. executeBindings acts only on the
 * full-refresh bit, so listeners are attached once and no view text or state comes from either
 * variable. Each listener carries a source id, and onViewClick or onCheckedChanged switches on
 * that id, reading the view model and filter at event time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.CheckBinder;
import app.binding2.ClickBinder;

import com.valravo.sister.R;
import com.kotlin.fenvevex.value.SearchTab;
import com.kotlin.fenvevex.viewmodel.SearchViewCallbacks;

public class SearchFilterBinding5 extends FenveVexFilterBinding implements ClickBinder.ClickHandler, CheckBinder.CheckHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * scrollView and specialFilters are found by id into slots 8 and 9 and passed to the
     * superclass with no bound values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(com.valravo.sister.R.id.specialFilters, 9);
    }

    // listeners

    @Nullable

    private final android.view.View.OnClickListener mCallback8;

    /**
     * CheckBinder listeners go to the two toggles and report through onCheckedChanged; the
     * ClickBinder listeners report through onViewClick.
     */
    @Nullable

    private final app.cell.SelectionListener mCallback9;

    @Nullable

    private final android.view.View.OnClickListener mCallback10;

    @Nullable

    private final app.cell.SelectionListener mCallback11;

    @Nullable

    private final android.view.View.OnClickListener mCallback12;

    @Nullable

    private final android.view.View.OnClickListener mCallback13;

    @Nullable

    private final android.view.View.OnClickListener mCallback14;

    // state

    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 10 slots, with slot 0 being the root pager.
     */
    public SearchFilterBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }

    private SearchFilterBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Argument order must match the superclass constructor; a slot of the wrong view type
        // makes the cast throw ClassCastException.
        super(bindingComponent, root, 0

                , (android.widget.TextView) bindings[7]

                , (com.valravo.sister.cell.element.togglebutton.CellToggleButton) bindings[3]

                , (com.valravo.sister.cell.element.dropdown.CellDropDown) bindings[6]

                , (com.kotlin.view.ViewPager2NestedScrollableHost) bindings[0]

                , (com.valravo.sister.cell.element.dropdown.CellDropDown) bindings[4]

                , (android.widget.HorizontalScrollView) bindings[8]

                , (com.valravo.sister.cell.element.togglebutton.CellToggleButton) bindings[1]

                , (com.valravo.sister.cell.element.dropdown.CellDropDown) bindings[5]

                , (android.widget.LinearLayout) bindings[9]

                , (com.valravo.sister.cell.element.dropdown.CellDropDown) bindings[2]);

        this.titleText.setTag(null);

        this.firstToggle.setTag(null);

        this.secondDropDown.setTag(null);

        this.pager.setTag(null);

        this.firstDropDown.setTag(null);

        this.secondToggle.setTag(null);

        this.fourthDropDown.setTag(null);

        this.thirdDropDown.setTag(null);

        setRootTag(root);

        // listeners

        mCallback10 = new ClickBinder(this, 4);

        mCallback14 = new ClickBinder(this, 7);

        mCallback8 = new ClickBinder(this, 5);

        mCallback9 = new CheckBinder(this, 3);

        mCallback11 = new CheckBinder(this, 1);

        mCallback13 = new ClickBinder(this, 6);

        mCallback12 = new ClickBinder(this, 2);

        // Marks a full refresh so the first pass attaches all seven listeners.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 0x4 alone is enough because it is the only mask executeBindings tests.
            mDirtyFlags = 0x4L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Accepts the filter (176) and view model (175) ids; any other id returns false and
        // changes nothing.
        if (176 == variableId) {

            setFilter((SearchTab) variable);

        }

        else if (175 == variableId) {

            setViewModel((SearchViewCallbacks) variable);

        }

        else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public void setViewModel(@Nullable SearchViewCallbacks ViewModel) {

        this.mViewModel = ViewModel;

        synchronized (this) {

            // Bit 0x2 matches no test in executeBindings, so a new view model leads to a pass that
            // changes no view; it takes effect at the next event.
            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(175);

        super.requestRebind();

    }

    @Override

    public void setFilter(@Nullable SearchTab Filter) {

        this.mFilter = Filter;

        synchronized (this) {

            // The same holds for the filter: bit 0x1 redraws nothing, and the next click passes
            // whatever filter is stored then, null included.
            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(176);

        super.requestRebind();

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are registered, so nothing reacts here.
        switch (localFieldId) {

            default:

                return false;

        }

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Because the bits are taken and cleared here, a later pass with no new invalidateAll
            // leaves the listeners as they are.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        // Source ids handed back to the handlers are titleText 7, firstDropDown 4, secondDropDown 6,
        // thirdDropDown 2 and fourthDropDown 5. The toggles use firstToggle 3 and
        // secondToggle 1. The callback field numbers do not match these ids.
        if ((dirtyFlags & 0x4L) != 0) {

            // titleText leads to clearResults. firstToggle leads to setRefreshing and secondToggle
            // to setLoading. The first to fourth drop-downs lead to onSearchTypeChanged,
            // onSearchTypeSelected, onSearchTypeReset and onSearchTypeUpdated.
            this.titleText.setOnClickListener(mCallback14);

            this.firstToggle.setOnSelectionChangedListener(mCallback9);

            this.secondDropDown.setOnClickListener(mCallback13);

            this.firstDropDown.setOnClickListener(mCallback10);

            this.secondToggle.setOnSelectionChangedListener(mCallback11);

            this.fourthDropDown.setOnClickListener(mCallback8);

            this.thirdDropDown.setOnClickListener(mCallback12);

        }

    }

    /**
     * The boolean is passed on unchanged; ids other than 1 and 3 match no case and do nothing.
     */
    @Override

    public final void onCheckedChanged(int sourceId, boolean callbackArg_1) {

        // viewModel != null

        boolean viewModelJavaLangObjectNull = false;

        // viewModel

        SearchViewCallbacks viewModel = mViewModel;

        switch (sourceId) {

            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.setLoading(callbackArg_1);

                }

                break;

            }

            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.setRefreshing(callbackArg_1);

                }

                break;

            }

        }

    }

    /**
     * The filter is read when the click arrives, not when the listeners were attached, so a later
     * setFilter affects the next click without a rebind.
     */
    @Override

    public final void onViewClick(int sourceId, View callbackArg_0) {

        // viewModel != null

        boolean viewModelJavaLangObjectNull = false;

        // filter

        SearchTab filter = mFilter;

        // viewModel

        SearchViewCallbacks viewModel = mViewModel;

        switch (sourceId) {

            // Each case checks only the view model; a null filter is still passed to the callback.
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.onSearchTypeReset(filter);

                }

                break;

            }

            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.onSearchTypeChanged(filter);

                }

                break;

            }

            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.onSearchTypeUpdated(filter);

                }

                break;

            }

            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.onSearchTypeSelected(filter);

                }

                break;

            }

            // clearResults takes no filter, so this case ignores the stored one.
            case 7: {

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.clearResults();

                }

                break;

            }

        }

    }

}
