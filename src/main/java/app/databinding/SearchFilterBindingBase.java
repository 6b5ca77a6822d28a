/*
 * Declares the filter bar's twelve views as final fields set once by the constructor, and two
 * bindable inputs with abstract setters for a concrete subclass to implement. The static inflate
 * creates the bar from its layout with the default binding component; there is no overload that
 * takes a component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.dropdown.CellDropDown;
import com.valravo.sister.cell.element.togglebutton.CellToggleButton;
import com.kotlin.search.value.SearchTabType;
import com.kotlin.search.viewmodel.SearchViewActions;
import com.kotlin.view.ViewPager2NestedScrollableHost;

/**
 * search_filter_view: the search tab's filter bar (title, sort, toggles, location, category and
 * filter buttons), bound to a tab type and its SearchViewActions.
 */
public abstract class SearchFilterBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final CellToggleButton toggleButton;
    @NonNull
    public final CellDropDown filterBtn;
    @NonNull
    public final ViewPager2NestedScrollableHost viewPagerHost;
    @NonNull
    public final CellDropDown dropDownFirst;
    @NonNull
    public final CellDropDown newLocationFilterBtn;
    @NonNull
    public final CellToggleButton toggleFirst;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final CellToggleButton toggleSecond;
    @NonNull
    public final CellDropDown dropDownThird;
    @NonNull
    public final LinearLayout specialFilters;
    @NonNull
    public final CellDropDown dropDownFourth;

    @Bindable
    protected SearchTabType tabType;
    @Bindable
    protected SearchViewActions viewModel;

    /**
     * Five arguments are CellDropDown and three are CellToggleButton, so the compiler cannot check
     * their order; a swap would wire the wrong views without any error.
     */
    protected SearchFilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, CellToggleButton toggleButton, CellDropDown filterBtn,
            ViewPager2NestedScrollableHost viewPagerHost, CellDropDown dropDownFirst, CellDropDown newLocationFilterBtn,
            CellToggleButton toggleFirst, HorizontalScrollView scrollView, CellToggleButton toggleSecond,
            CellDropDown dropDownThird, LinearLayout specialFilters, CellDropDown dropDownFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.toggleButton = toggleButton;
        this.filterBtn = filterBtn;
        this.viewPagerHost = viewPagerHost;
        this.dropDownFirst = dropDownFirst;
        this.newLocationFilterBtn = newLocationFilterBtn;
        this.toggleFirst = toggleFirst;
        this.scrollView = scrollView;
        this.toggleSecond = toggleSecond;
        this.dropDownThird = dropDownThird;
        this.specialFilters = specialFilters;
        this.dropDownFourth = dropDownFourth;
    }

    /**
     * Both setters accept null; how the bound views respond to a null tab type or model is up to
     * the subclass.
     */
    public abstract void setTabType(@Nullable SearchTabType tabType);

    public abstract void setViewModel(@Nullable SearchViewActions viewModel);

    @NonNull
    public static SearchFilterBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated bar is added to root; when false, root, if given,
        // only supplies layout parameters. The explicit type argument fixes the returned binding
        // type.
        return ViewDataBinding.<SearchFilterBindingBase>inflateInternal(inflater, R.layout.search_filter_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
