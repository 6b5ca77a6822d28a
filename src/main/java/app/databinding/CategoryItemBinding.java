/*
 * Binds a category item layout, a ConstraintLayout root holding one badge view, to three
 * variables: a category, a title and an item click listener. Each setter stores its value, sets
 * one dirty bit, notifies its property id and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views those bits touch. The badge shows the
 * title as its text, and a click on it hands the current category to the listener through
 * onViewClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CategoryItemBinding extends CategoryBinding3 implements app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public CategoryItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the view tree; slot 0 is the root
        // ConstraintLayout and slot 1 the badge, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observable local fields are registered, which matches
        // onFieldChange returning false for every input.
        super(bindingComponent, root, 0
            , (com.valravo.sister.cell.element.badge.TorroDex) bindings[1]
            );
        this.badge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.binding2.ClickBinder(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8 alone, so the first pass
        // attaches the listener and sets the text, because the 0xa mask includes 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Routes a variable id to its typed setter. Any other id leaves all state untouched and
        // returns false. A value of the wrong type fails with ClassCastException at the cast.
        if (20 == variableId) {
            setCategoryListener((com.kotlin.category.ui.ItemClickListener<com.kotlin.category.model.CategoryData>) variable);
        }
        else if (116 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (56 == variableId) {
            setCategory((com.kotlin.category.model.CategoryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryListener(@Nullable com.kotlin.category.ui.ItemClickListener<com.kotlin.category.model.CategoryData> categoryListener) {
        this.mCategoryListener = categoryListener;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, because the listener is read only when the
            // badge is clicked and is never bound to a view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable com.kotlin.category.model.CategoryData category) {
        this.mCategory = category;
        synchronized(this) {
            // Flag 0x4 drives no view either; the category is read only inside onViewClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            // 0x2 falls inside the 0xa mask that sets the badge text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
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
            // Copying and clearing under the lock means a setter called while views are being
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;

        if ((dirtyFlags & 0x8L) != 0) {

            this.badge.setOnClickListener(clickListener);
        }
        // 0xa is title (0x2) or full invalidate (0x8). For example, setTitle alone leaves
        // dirtyFlags at 0x2, and 0x2 & 0xa is nonzero, so the text is set but the listener is not
        // reattached.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, title);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// categoryListener
		com.kotlin.category.ui.ItemClickListener<com.kotlin.category.model.CategoryData> categoryListener = this.mCategoryListener;
		// category
		com.kotlin.category.model.CategoryData category = this.mCategory;
		// categoryListener != null
		boolean categoryListenerJavaLangObjectNull = false;



		// With a null listener the click is dropped, while a null category is still passed to
		// onItemClick.
		categoryListenerJavaLangObjectNull = (categoryListener) != (null);
		if (categoryListenerJavaLangObjectNull) {


			categoryListener.onItemClick(category);
		}
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryListener
        flag 1 (0x2L): title
        flag 2 (0x4L): category
        flag 3 (0x8L): null
    flag mapping end*/
}
