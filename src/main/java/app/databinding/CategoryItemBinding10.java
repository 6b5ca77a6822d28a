/*
 * Binds one category row: a constraint-layout root holding an icon and a name text, filled from a
 * CategoryItem, with root clicks sent to a CategorySelectionListener. Setters and invalidateAll
 * record work as bits in mDirtyFlags (0x1 item, 0x2 listener, 0x4 full rebind) and request a
 * rebind. executeBindings later takes and clears those bits and writes only the views they cover.
 * The root's listener is a ClickBinder that holds this binding as its ClickHandler with id 1, and
 * onViewClick is that handler.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CategoryItemBinding10 extends CategoryItemBinding8 implements app.binding2.ClickBinder.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener callback1;

    /**
     * Pending-work bits guarded by this object's lock; it starts with every bit set, but the
     * constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    @androidx.annotation.NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @androidx.annotation.NonNull
    private final android.widget.TextView nameText;

    public CategoryItemBinding10(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        // Maps the inflated tree into three slots with no includes or extra ids: slot 0 is the
        // root, slot 1 the icon handed to the superclass, and slot 2 the name text.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private CategoryItemBinding10(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]

        );

        this.icon.setTag(null);

        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.root.setTag(null);

        this.nameText = (android.widget.TextView) bindings[2];

        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.callback1 = new app.binding2.ClickBinder(this, 1);

        // Schedules the first pass with bit 0x4, which binds the item views and installs the root
        // click listener.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone falls inside both masks that
                // executeBindings tests (0x5 and 0x4).
                mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19 and 105 route to setItem and setViewModel; any other id returns false, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (19 == variableId) {
            setItem((com.kotlin.model.category.CategoryItem) variable);
        }
        else if (105 == variableId) {
            setViewModel((app.category.CategorySelectionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.kotlin.model.category.CategoryItem Item) {

        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable app.category.CategorySelectionListener ViewModel) {

        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is cleared by the next pass but lies in neither binding mask, so a new
            // listener changes no view; it is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs during this pass marks
        // its bit for the following pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemIconUrl = null;
        com.kotlin.model.category.CategoryItem item = this.mItem;

        // Mask 0x5 means item change or full rebind. For example, setItem alone leaves 0x1: 0x1 &
        // 0x5 rebinds icon and name, while 0x1 & 0x4 is zero, so the listener is not set again.
        // With a null item, both strings are passed on as null.
        if ((dirtyFlags & 0x5L) != 0) {

                if(item != null) {
                        // read item.getIconUrl()
                        itemIconUrl = item.getIconUrl();
                        // read item.getName()
                        itemName = item.getName();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            com.kotlin.base.binding.ImageViewBindings.loadImage(this.icon, itemIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(this.callback1);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // Reads item and listener at click time, so the values set last are used, and sourceId is
        // not checked. A null listener makes the click do nothing, while a null item is still
        // passed on.
        com.kotlin.model.category.CategoryItem item = this.mItem;
        app.category.CategorySelectionListener viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onCategorySelected(item);
        }
    }
}
