/*
 * Holds the RecyclerView, SwipeRefreshCustom and Toolbar of an evaluation detail screen, together
 * with a bindable EvaluationDetailViewModel. The view model is set through an abstract setter and
 * read back through getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel;
import com.kotlin.view.Toolbar;

public abstract class SwipeRefreshBinding extends ViewDataBinding
{
    @Bindable
    protected EvaluationDetailViewModel viewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshCustom swipeRefresh;
    @NonNull
    public final Toolbar toolbar;
    
    /**
     * The views are stored in recycler, refresh and toolbar order as passed.
     */
    protected SwipeRefreshBinding(final Object o, final View view, final int n, final RecyclerView recyclerView, final SwipeRefreshCustom swipeRefresh, final Toolbar toolbar) {
        super(o, view, n);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
    
    @Nullable
    public EvaluationDetailViewModel getViewModel() {
        // Returns the last view model stored by the subclass's setter, or null before any has been
        // set.
        return this.viewModel;
    }
    
    /**
     * Accepts null, after which getViewModel also returns null.
     */
    public abstract void setViewModel(@Nullable final EvaluationDetailViewModel viewModel);
}
