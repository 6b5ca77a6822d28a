/*
 * Declares a binding that exposes a RecyclerView and a Toolbar and takes two bindable inputs
 * through abstract setters: an EvaluationReviewViewModel and a boxed Long page number.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel;
import com.kotlin.view.Toolbar;

public abstract class ToolbarListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.kotlin.view.Toolbar toolbar;

    // variables
    @Bindable
    protected EvaluationReviewViewModel viewModel;
    /**
     * Boxed Long, so the page number may be null; setPageNumber accepts it.
     */
    @Bindable
    protected Long pageNumber;

    /**
     * The views are stored as final fields in the order received: recyclerView, then toolbar.
     */
    protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable EvaluationReviewViewModel viewModel);

    public abstract void setPageNumber(@Nullable Long pageNumber);
}
