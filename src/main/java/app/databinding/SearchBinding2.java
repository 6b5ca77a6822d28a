/*
 * Abstract binding for a global search screen. It exposes the back and search buttons, a
 * refreshable result list, a filter view and a review sub-tab layout. A view model and a tab type
 * are bindable fields, and three abstract setters, including setSearchState, let a subclass
 * receive the values.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class SearchBinding2 extends androidx.databinding.ViewDataBinding {
    /**
     * This field is null until setViewModel runs.
     */
    @Bindable
    protected com.kotlin.search.viewmodel.GlobalSearchViewModel mViewModel;
    /**
     * The tab type is kept apart from the view model, so a subclass can change tabs without
     * replacing the view model.
     */
    @Bindable
    protected com.kotlin.search.value.SearchTabType mTabType;
    // views
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultList;
    @NonNull
    public final com.valravo.sister.view.SwipeRefreshCustom refreshLayout;
    @NonNull
    public final com.valravo.sister.cell.element.button.CellButton searchButton;
    @NonNull
    public final com.kotlin.search.view.SearchFilterView filterView;
    @NonNull
    public final com.kotlin.search.view.SearchReviewSubTabLayout subTabLayout;

    /**
     * The nine views are passed by position. toolbarLayout and container are both
     * ConstraintLayouts, so swapping them compiles but binds container to the wrong layout.
     */
    protected SearchBinding2(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
        , android.widget.ImageView backButton
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView searchTextView
        , androidx.recyclerview.widget.RecyclerView resultList
        , com.valravo.sister.view.SwipeRefreshCustom refreshLayout
        , com.valravo.sister.cell.element.button.CellButton searchButton
        , com.kotlin.search.view.SearchFilterView filterView
        , com.kotlin.search.view.SearchReviewSubTabLayout subTabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.searchButton = searchButton;
        this.filterView = filterView;
        this.subTabLayout = subTabLayout;
    }

    public abstract void setViewModel(@Nullable com.kotlin.search.viewmodel.GlobalSearchViewModel viewModel);
    public abstract void setTabType(@Nullable com.kotlin.search.value.SearchTabType tabType);
    /**
     * Unlike the other two setters, setSearchState has no matching bindable field in this class.
     */
    public abstract void setSearchState(@Nullable com.kotlin.search.viewmodel.SearchEvaluationTabViewModel searchState);
}
