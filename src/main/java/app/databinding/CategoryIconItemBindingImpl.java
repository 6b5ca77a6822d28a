/*
 * Binds one category row: the category's icon URL goes to an image view and its name to a text
 * view, and a click on the row passes the current category to the selection listener. Each setter
 * stores its variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the same lock and updates only the views tied to them. Bit 0x1 marks
 * the category, 0x2 the listener, and 0x4 a full invalidation that also attaches the click
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.category.CategorySelectionListener;
import app.binding2.ClickBinder;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.model.category.CategoryItem;

public class CategoryIconItemBindingImpl extends CategoryItemBinding2 implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView nameView;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x4
     * before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CategoryIconItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoryIconItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is needed here, because both update masks in executeBindings include it, so
            // a full pass rebinds the text, the image and the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 and 105 are the same ids that setCategory and setCategoryViewModel pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (19 == variableId) {
            setCategory((CategoryItem) variable);
        }
        else if (105 == variableId) {
            setCategoryViewModel((CategorySelectionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(@Nullable CategoryItem Category) {
        this.mCategory = Category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setCategoryViewModel(@Nullable CategorySelectionListener CategoryViewModel) {
        // Bit 0x2 appears in no update mask, so this rebind changes no view. The new listener
        // still takes effect because onViewClick reads mCategoryViewModel at click time.
        this.mCategoryViewModel = CategoryViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because the constructor passes 0 observable fields to
        // super.
        return false;
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // localize variables for thread safety
        // category
        CategoryItem category = mCategory;
        // categoryViewModel != null
        boolean categoryViewModelJavaLangObjectNull = false;
        // categoryViewModel
        CategorySelectionListener categoryViewModel = mCategoryViewModel;

        // Both fields are read at click time. With no listener the click is dropped, but a null
        // category is still passed on.
        categoryViewModelJavaLangObjectNull = (categoryViewModel) != (null);
        if (categoryViewModelJavaLangObjectNull) {

            categoryViewModel.onCategorySelected(category);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a setter running during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field bindings
        String categoryName = null;
        String categoryIconUrl = null;
        CategoryItem category = mCategory;

        // 0x5 covers the category bit and the full-invalidation bit. Example: setCategory after
        // the first pass leaves 0x1; 0x1 & 0x5 is nonzero, so the text and image update, while 0x1
        // & 0x4 is zero, so the click listener is left alone. A null category leaves both values
        // null, and loadImage and setText then receive null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (category != null) {
                    // read category.iconUrl
                    categoryIconUrl = category.getIconUrl();
                    // read category.name
                    categoryName = category.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindings.loadImage(this.icon, categoryIconUrl);
            TextViewBindingAdapter.setText(this.nameView, categoryName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
