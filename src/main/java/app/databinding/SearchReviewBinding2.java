/*
 * Declares the abstract data-binding base for a review search tab screen: a back image, a
 * container, a result list inside a custom swipe-refresh layout, an action button, a filter view
 * and a sub-tab layout. It carries two @Bindable variables, a GlobalSearchViewModel and a
 * SearchTabType. Their setters are abstract, so pushing them into the views is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.cell.element.button.CellButton;
import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.search.value.SearchTabType;
import com.kotlin.search.view.SearchFilterView;
import com.kotlin.search.view.SearchReviewSubTabLayout;
import com.kotlin.search.viewmodel.GlobalSearchViewModel;

public abstract class SearchReviewBinding2 extends ViewDataBinding {

    /**
     * Protected so a subclass's setters can assign these fields; no getters are declared here.
     */
    @Bindable
    protected GlobalSearchViewModel viewModel;
    @Bindable
    protected SearchTabType tabType;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final SwipeRefreshCustom refreshLayout;
    @NonNull
    public final CellButton actionButton;
    @NonNull
    public final SearchFilterView filterView;
    @NonNull
    public final SearchReviewSubTabLayout tabLayout;

    /**
     * Receives nine views but keeps seven: actionBar and textView are not stored, and the
     * recyclerView parameter becomes the resultList field, so callers must pass views in this
     * exact parameter order.
     */
    protected SearchReviewBinding2(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout actionBar, ImageView backImage, androidx.constraintlayout.widget.ConstraintLayout container, TextView textView, RecyclerView recyclerView, SwipeRefreshCustom refreshLayout, CellButton actionButton, SearchFilterView filterView, SearchReviewSubTabLayout tabLayout) {

        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.container = container;
        this.resultList = recyclerView;
        this.refreshLayout = refreshLayout;
        this.actionButton = actionButton;
        this.filterView = filterView;
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(@Nullable GlobalSearchViewModel ViewModel);

    public abstract void setTabType(@Nullable SearchTabType TabType);

}
