/*
 * Abstract data-binding base for a category item. It holds the icon view and two bindable
 * properties, a category and a selection listener, which a concrete subclass sets through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.category.CategorySelectionListener;

import com.kotlin.model.category.CategoryItem;

public abstract class CategoryItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @Bindable
    protected CategoryItem mCategory;

    @Bindable
    protected CategorySelectionListener mCategoryViewModel;

    protected CategoryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    /**
     * Null is allowed here, so the layout must cope with a missing category.
     */
    public abstract void setCategory(@Nullable CategoryItem category);

    public abstract void setCategoryViewModel(@Nullable CategorySelectionListener categoryViewModel);

}
