/*
 * Abstract binding that gives a subclass three fixed views and one bindable view model through
 * setViewModel.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * List screen binding with a RecyclerView (list), a SwipeRefreshCustom and a toolbar, driven by a
 * QuestionListViewModel.
 */
public abstract class TreatmentProductBinding6 extends androidx.databinding.ViewDataBinding {
    /**
     * This field is null until setViewModel runs, and null may be passed again.
     */
    @Bindable
    protected com.kotlin.hospital.treatmentproduct.viewmodel.QuestionListViewModel mViewModel;
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.valravo.sister.view.SwipeRefreshCustom refreshLayout;
    @NonNull
    public final com.kotlin.view.Toolbar toolbar;

    /**
     * The three views are stored by position. Their types differ, so a reordered call fails to
     * compile.
     */
    protected TreatmentProductBinding6(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
        , com.valravo.sister.view.SwipeRefreshCustom refreshLayout
        , com.kotlin.view.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * An implementation decides how the view model reaches the list and the refresh layout.
     */
    public abstract void setViewModel(@Nullable com.kotlin.hospital.treatmentproduct.viewmodel.QuestionListViewModel viewModel);
}
