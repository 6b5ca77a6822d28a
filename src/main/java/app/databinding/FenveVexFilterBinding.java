/*
 * Declares an abstract data-binding class for the layout jp_search_filter_view. It keeps final
 * references to that layout's views and two bindable variables, a SearchViewCallbacks view model
 * and a SearchTab filter. Its static inflate methods build the binding through
 * ViewDataBinding.inflateInternal, and the concrete subclass behind the returned object supplies
 * the setters that move variable values into the views.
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
import com.kotlin.fenvevex.value.SearchTab;
import com.kotlin.fenvevex.viewmodel.SearchViewCallbacks;
import com.kotlin.view.ViewPager2NestedScrollableHost;

public abstract class FenveVexFilterBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CellToggleButton firstToggle;
    @NonNull
    public final CellDropDown firstDropDown;
    @NonNull
    public final ViewPager2NestedScrollableHost pager;
    @NonNull
    public final CellDropDown secondDropDown;
    @NonNull
    public final CellToggleButton secondToggle;
    @NonNull
    public final CellDropDown thirdDropDown;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CellDropDown fourthDropDown;

    /**
     * Protected backing fields for the two layout variables, left for a subclass to fill through
     * the abstract setters below; both may be null.
     */
    @Bindable
    protected SearchViewCallbacks mViewModel;
    @Bindable
    protected SearchTab mFilter;

    /**
     * Views arrive by position, so callers must keep this exact order: four CellDropDowns and two
     * CellToggleButtons share types, and swapping two of them would still compile but give each
     * field the wrong view.
     */
    protected FenveVexFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, CellToggleButton firstToggle, CellDropDown firstDropdown
            , ViewPager2NestedScrollableHost pager, CellDropDown secondDropdown
            , HorizontalScrollView freeDetailsBtn, CellToggleButton secondToggle
            , CellDropDown thirdDropDown, LinearLayout container, CellDropDown fourthDropDown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstToggle = firstToggle;
        firstDropDown = firstDropdown;
        this.pager = pager;
        this.secondDropDown = secondDropdown;
        this.secondToggle = secondToggle;
        this.thirdDropDown = thirdDropDown;
        this.container = container;
        this.fourthDropDown = fourthDropDown;
    }

    @NonNull
    public static FenveVexFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default DataBindingComponent, so binding adapters supplied by a
        // component apply only if one was set as the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FenveVexFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // As with LayoutInflater, a non-null root supplies layout parameters, and the view is
        // added to it only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.jp_search_filter_view, root,
                attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable SearchViewCallbacks viewModel);

    public abstract void setFilter(@Nullable SearchTab filter);
}
