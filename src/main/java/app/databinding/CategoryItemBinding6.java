/*
 * Binds a category row: the CategoryItem's name goes into one TextView, and a click on that view
 * passes the current item to an ItemClickListener. Setters store a value, mark a bit in
 * mDirtyFlags and request a rebind. executeBindings consumes the bits and sets the text when the
 * item changed or on a full rebind, and it attaches the listener only on a full rebind. The
 * handler is read when the click happens, so replacing it touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;

import com.kotlin.category.ui.ItemClickListener;
import com.kotlin.model.category.CategoryItem;

public class CategoryItemBinding6 extends CategoryItemBinding4 implements ClickBinder.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 is the handler, 0x2 the category, and 0x4 the full rebind that invalidateAll sets.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final TextView name;

    private final View.OnClickListener mCallback1;

    public CategoryItemBinding6(DataBindingComponent bindingComponent, View root) {
        // There are two slots: the root ConstraintLayout at 0 and the name TextView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CategoryItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false, so the caller can look for the variable elsewhere.
            if (20 == variableId) {
                setCategoryHandler((com.kotlin.category.ui.ItemClickListener<com.kotlin.model.category.CategoryItem>) variable);
            }
            else if (19 == variableId) {
                setCategory((com.kotlin.model.category.CategoryItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCategory(@Nullable CategoryItem Category) {
        this.category = Category;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setCategoryHandler(@Nullable ItemClickListener<CategoryItem> CategoryHandler) {
        this.categoryHandler = CategoryHandler;
        synchronized(this) {
            // Bit 0x1 is in no view mask, so this only changes what the next click calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a setter running during this pass marks new
            // work instead of being dropped.
            mDirtyFlags = 0;
        }
        com.kotlin.model.category.CategoryItem category = this.category;
        java.lang.String categoryName = null;

        // Mask 0x6 means a category change or a full rebind. Example: after setCategory alone the
        // flags are 0x2, so the text updates but the listener is not reattached. A null item sets
        // the text to null.
        if ((dirtyFlags & 0x6L) != 0) {
            categoryName = category != null
            ? category.getName() : null;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached once per full rebind. It keeps working across later item
            // changes because onViewClick reads the fields at click time.
            this.name.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, categoryName);
        }
    }

	@Override
	public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
			// sourceId is not checked because this binding creates only one listener. A click with
			// no item still calls the handler, passing null.
			com.kotlin.category.ui.ItemClickListener<com.kotlin.model.category.CategoryItem> categoryHandler = this.categoryHandler;
			com.kotlin.model.category.CategoryItem category = this.category;
			if (categoryHandler != null) {
				categoryHandler.onItemClick(category);
			}
	}
}
