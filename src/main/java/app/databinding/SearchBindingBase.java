/*
 * Declares the search screen's views as final fields set once by the constructor, and eleven
 * bindable inputs, each with an abstract setter that a concrete subclass implements to store the
 * value and bind it. No logic lives here: callers pass listeners, callbacks and LiveData through
 * the setters, and read or drive the views through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.kotlin.interfaces.SearchQueryInterface;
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

/**
 * Binding of total_search_activity: the views TotalSearchActivity reads and the inputs SearchBinding binds.
 */
public abstract class SearchBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout categoryArea;
    @NonNull
    public final TextView categoryForSearchTitle;
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final SearchRecommendView keywordView;
    @NonNull
    public final ConstraintLayout searchArea;
    @NonNull
    public final SearchConcernTreatmentFilterView concernFilterView;
    @NonNull
    public final SearchLocationFilterButton bottomSearchBar;
    @NonNull
    public final SearchToolbar searchToolbar;
    @NonNull
    public final FontTabLayout tabLayout;
    @NonNull
    public final View tabbarDivider;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * A Kotlin function that takes SearchFilterData and returns Unit; from Java it is called
     * through invoke.
     */
    @Bindable
    protected kotlin.jvm.functions.Function1<SearchFilterData, kotlin.Unit> filter;
    /**
     * Data binding observes LiveData inputs only while the binding has a lifecycle owner; without
     * one the views reflect only the value read at bind time.
     */
    @Bindable
    protected LiveData<ConcernTreatmentFilterState> concernFilterState;
    @Bindable
    protected LiveData<SearchTabType> selectedTab;
    @Bindable
    protected CategorySelectionListener viewState;
    @Bindable
    protected Callback<Tag> opTagFilterListener;
    @Bindable
    protected Callback<SearchQueryInterface> rcmdOrRecentListener;
    @Bindable
    protected Callback<SearchQueryInterface> recentRemoveListener;
    /**
     * A no-argument Runnable, unlike the two Callback inputs above, which receive the
     * SearchQueryInterface involved.
     */
    @Bindable
    protected Runnable removeAllListener;
    @Bindable
    protected LiveData<List<SearchTabType>> tabTypes;
    /**
     * The pair's first element is a String and its second the list of SearchRcmd; both are
     * replaced together whenever the LiveData emits a new pair.
     */
    @Bindable
    protected LiveData<Pair<String, List<SearchRcmd>>> rcmdData;
    /**
     * The category list arrives wrapped in Result rather than as a bare list, so readers go
     * through Result to reach it.
     */
    @Bindable
    protected LiveData<Result<List<CategoryItem>>> categoryResult;

    /**
     * Views arrive in a fixed order; categoryArea and searchArea share the type ConstraintLayout,
     * so swapping those two arguments would compile and silently wire the wrong views.
     */
    protected SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout categoryArea, TextView categoryForSearchTitle, RecyclerView categoryList
        , SearchRecommendView keywordView, ConstraintLayout searchArea, SearchConcernTreatmentFilterView concernFilterView
        , SearchLocationFilterButton bottomSearchBar, SearchToolbar searchToolbar, FontTabLayout tabLayout
        , View tabbarDivider, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryArea = categoryArea;
        this.categoryForSearchTitle = categoryForSearchTitle;
        this.categoryList = categoryList;
        this.keywordView = keywordView;
        this.searchArea = searchArea;
        this.concernFilterView = concernFilterView;
        this.bottomSearchBar = bottomSearchBar;
        this.searchToolbar = searchToolbar;
        this.tabLayout = tabLayout;
        this.tabbarDivider = tabbarDivider;
        this.viewPager = viewPager;
    }

    /**
     * Each setter's annotation allows null; what the views then show depends on the implementing
     * subclass.
     */
    public abstract void setFilter(@Nullable kotlin.jvm.functions.Function1<SearchFilterData, kotlin.Unit> filter);

    public abstract void setConcernFilterState(@Nullable LiveData<ConcernTreatmentFilterState> concernFilterState);

    public abstract void setSelectedTab(@Nullable LiveData<SearchTabType> selectedTab);

    public abstract void setViewState(@Nullable CategorySelectionListener viewState);

    public abstract void setOpTagFilterListener(@Nullable Callback<Tag> opTagFilterListener);

    public abstract void setRcmdOrRecentListener(@Nullable Callback<SearchQueryInterface> rcmdOrRecentListener);

    public abstract void setRecentRemoveListener(@Nullable Callback<SearchQueryInterface> recentRemoveListener);

    public abstract void setRemoveAllListener(@Nullable Runnable removeAllListener);

    public abstract void setTabTypes(@Nullable LiveData<List<SearchTabType>> tabTypes);

    public abstract void setRcmdData(@Nullable LiveData<Pair<String, List<SearchRcmd>>> rcmdData);

    public abstract void setCategoryResult(@Nullable LiveData<Result<List<CategoryItem>>> categoryResult);
}
