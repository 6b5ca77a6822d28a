/*
 * Abstract binding for a list screen that exposes a RecyclerView and takes an
 * EvaluateConsultationViewModel through setViewModel.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RecyclerViewBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel mViewModel;
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The RecyclerView comes first by position, after the three superclass arguments.
     */
    protected RecyclerViewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The view model stays null until this runs; null may be passed to clear it.
     */
    public abstract void setViewModel(@Nullable com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel viewModel);
}
