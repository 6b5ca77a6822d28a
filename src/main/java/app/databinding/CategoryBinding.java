/*
 * Declares a view binding whose only bindable variable is a CategoryViewModel, held in mViewModel
 * and supplied through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.category.viewmodel.CategoryViewModel;

public abstract class CategoryBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected CategoryViewModel mViewModel;

    /**
     * No child views are kept, so only the binding component, root view and local field count go
     * to ViewDataBinding.
     */
    protected CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable CategoryViewModel viewModel);
}
