/*
 * Holds an EvaluateConsultationViewModel as a bindable property and exposes the layout's
 * RecyclerView as recyclerView. No setter is declared here, so mViewModel is written by a subclass
 * or by code in this package.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel;
import com.kotlin.view.Toolbar;

public abstract class EvaluationListBinding2 extends ViewDataBinding {

    @Bindable
    protected EvaluateConsultationViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;

    protected EvaluationListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout containerView
        , RecyclerView recyclerView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
