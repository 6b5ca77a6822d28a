/*
 * Abstract binding for a searchable developer list screen. It exposes a title, a search field, a
 * result list and an empty-state text, and takes a DeveloperModeViewModel2 through setViewModel.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DeveloperModeBinding6 extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected com.kotlin.developermode.viewmodel.DeveloperModeViewModel2 mViewModel;
    // views
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultList;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.EditText searchEditText;

    /**
     * The views are stored by position. emptyText and titleText are both TextViews, so a reordered
     * call compiles but fills each field with the other view.
     */
    protected DeveloperModeBinding6(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView emptyText
        , androidx.recyclerview.widget.RecyclerView resultList
        , android.widget.TextView titleText
        , android.widget.EditText searchEditText
        , com.kotlin.view.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.resultList = resultList;
        this.titleText = titleText;
        this.searchEditText = searchEditText;
    }

    /**
     * mViewModel stays null until this is called; null may be passed to clear it.
     */
    public abstract void setViewModel(@Nullable com.kotlin.developermode.viewmodel.DeveloperModeViewModel2 viewModel);
}
