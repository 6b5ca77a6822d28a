/*
 * Declares a binding for a layout with one RecyclerView, categoryList, and two bindable inputs: a
 * CategorySelectionListener kept in mViewModel and a LiveData holding a Result that wraps the
 * category item list. Both arrive through abstract setters, and a concrete subclass decides how
 * they reach the list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.category.CategorySelectionListener;
import com.kotlin.model.Result;
import com.kotlin.model.category.CategoryItem;

import java.util.List;

public abstract class CategoryListBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryList;

    // variables
    @Bindable
    protected CategorySelectionListener mViewModel;
    @Bindable
    protected LiveData<Result<List<CategoryItem>>> mCategories;

    /**
     * categoryList is stored as a final reference, so code can reach the list directly without
     * going through a binding variable.
     */
    protected CategoryListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView categoryList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryList = categoryList;
    }

    /**
     * Accepts a CategorySelectionListener, not a view model type, and stores it in mViewModel.
     */
    public abstract void setViewModel(@Nullable CategorySelectionListener viewModel);

    public abstract void setCategories(@Nullable LiveData<Result<List<CategoryItem>>> categories);
}
