/*
 * Binds a category item's icon URL and name onto an image view and a text view inside a
 * ConstraintLayout row, and passes taps on the row to a CategorySelectionListener. Each setter
 * stores its value, ORs a bit into dirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and pushes values only to the views those bits affect. Bit
 * 1 marks the item, bit 4 the handler and bit 8 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ClickBinder;
import app.category.CategorySelectionListener;
import com.kotlin.base.binding.ImageViewBindings;

public class CategoryItemBinding9 extends CategoryItemBinding7 implements ClickBinder.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 8 before any
     * bind runs.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;
    private final android.widget.TextView nameText;

    public CategoryItemBinding9(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 3-slot array that the private constructor unpacks: slot 0 is the
        // root layout, 1 the icon and 2 the name text.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewIdMap));
    }

    private CategoryItemBinding9(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 0 means no observable fields are registered, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, view, 0, (ImageView) objects[1]);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) objects[2];
        this.nameText.setTag(null);
        setRootTag(view);
        // Clicks on this listener come back to onViewClick with index 1, though onViewClick does
        // not check the index.
        this.clickListener = new ClickBinder(this, 1);
        // Sets dirtyFlags to 8 and schedules the first bind, which attaches the click listener
        // and, because 8 lies inside mask 9, also binds the image and text.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during binding marks its
            // bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String iconUrl = null;
        String categoryName = null;
        com.kotlin.model.category.CategoryItem categoryItem = this.categoryItem;

        // Mask 9 is item bit 1 plus invalidation bit 8. After setCategoryItem alone dirtyFlags is
        // 1 and 1 & 9 = 1, so both views refresh; after setItemHandler alone it is 4 and 4 & 9 =
        // 0, so the views are left as they are.
        long flags = dirtyFlags & 9;
        if (flags != 0 && categoryItem != null) {
            iconUrl = categoryItem.getIconUrl();
            categoryName = categoryItem.getName();
        }
        if (flags != 0)
            ImageViewBindings.loadImage(this.iconView, iconUrl);

        if (flags != 0)
            TextViewBindingAdapter.setText(this.nameText, categoryName);

        // Attached only on a full invalidation, because the tap handler reads the current item and
        // handler when it runs and needs no rebinding after later setter calls.
        if ((dirtyFlags & 8) != 0)
            this.rootLayout.setOnClickListener(this.clickListener);
    }

    @Override
    public final void onViewClick(int index, View view) {
        // Fields are read at tap time; a null handler makes the tap do nothing, while a null item
        // is still passed to the handler.
        com.kotlin.model.category.CategoryItem item = this.categoryItem;
        CategorySelectionListener handler = this.itemHandler;
        boolean isHandlerNotNull = handler != null;
        if (isHandlerNotNull) {
            handler.onCategorySelected(item);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Each known id goes to its typed setter, and a value of the wrong type throws on the
        // cast; an unknown id returns false.
        if (19 == variableId) {
            setCategoryItem((com.kotlin.model.category.CategoryItem) variable);
        } else if (35 == variableId) {
            setBackgroundColor((android.graphics.drawable.ColorDrawable) variable);
        } else if (105 == variableId) {
            setItemHandler((app.category.CategorySelectionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The colour is neither stored nor marked dirty, so setVariable with id 35 returns true but
     * changes nothing on screen.
     */
    @Override
    public void setBackgroundColor(@Nullable android.graphics.drawable.ColorDrawable BackgroundColor) {
    }

    @Override
    public void setCategoryItem(@Nullable com.kotlin.model.category.CategoryItem CategoryItem) {
        this.categoryItem = CategoryItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies with the same id that setVariable dispatches on, then schedules the rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setItemHandler(@Nullable CategorySelectionListener ItemHandler) {
        this.itemHandler = ItemHandler;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
}
