/*
 * Binds a category list cell. A selected flag drives the divider's visibility and the label's
 * colour, a title fills the label, and a click on the root calls an action with the item id. Each
 * setter stores its value in a superclass field, sets a dirty bit and requests a rebind;
 * executeBindings then applies only the parts whose bits are set. Clicks do not go through
 * binding: the ClickBinder made in the constructor calls onViewClick, which reads the current
 * action and item id at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

public class CategoryItemBinding5 extends CountLabelBinding implements app.binding2.ClickBinder.ClickHandler  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only dotImg is found by id. The root, divider and label, in slots 0 to 2, are found by
        // their binding tags.
        sViewsWithIds.put(R.id.dotImg, 3);
    }
    /**
     * Bits: 0x1 selected, 0x2 click action, 0x4 title, 0x8 item id, 0x10 full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CategoryItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x2 is not tested in executeBindings. A new action still takes effect because
     * onViewClick reads the field on each click.
     */
    public void setOnClickAction(@Nullable kotlin.jvm.functions.Function1<java.lang.Long, kotlin.Unit> OnClickAction) {
        this.mOnClickAction = OnClickAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so setters that run during the bind
            // mark bits for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // selected
        java.lang.Boolean selected = mSelected;
        // title
        java.lang.String title = mTitle;
        int selectedViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
        int androidxDatabindingViewDataBindingSafeUnboxSelectedColorOrangeColorGray = 0;

        // Runs when selected changed or on a full bind. Example: a null selected unboxes to false,
        // so the divider becomes INVISIBLE and the label gray. Boolean.TRUE gives VISIBLE and
        // orange.
        if ((dirtyFlags & 0x11L) != 0) {

            boolean androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x11L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x40L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x80L;
                }
            }

            if (!androidxDatabindingViewDataBindingSafeUnboxSelected) {
                selectedViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
            }
            // The colour is resolved from resources through labelView each time this branch runs.
            androidxDatabindingViewDataBindingSafeUnboxSelectedColorOrangeColorGray = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (getColorFromResource(labelView, R.color.cell_color_orange)) : (getColorFromResource(labelView, R.color.cell_color_gray_500)));
        }
        // The root listener is set only on a full bind; later partial binds leave it in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.dividerView.setVisibility(selectedViewVISIBLEViewINVISIBLE);
            this.labelView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxSelectedColorOrangeColorGray);
        }
        // 0x14 means the title changed or a full bind is running; a null title is passed to
        // setText unchanged.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, title);
        }
    }

    // Listeners
    @Override
        public final  void onViewClick(int viewId, android.view.View view) {
            // localize variables for thread safety
            // onClickAction != null
            boolean mOnClickActionJavaLangObjectNull = false;
            // onClickAction
            kotlin.jvm.functions.Function1<java.lang.Long, kotlin.Unit> mOnClickAction = this.mOnClickAction;
            // itemId
            java.lang.Long mItemId = this.mItemId;

            // viewId is ignored. With no action set, a click does nothing; otherwise the action
            // receives the item id, which may be null.
            mOnClickActionJavaLangObjectNull = (mOnClickAction) != (null);
            if (mOnClickActionJavaLangObjectNull) {
                mOnClickAction.invoke(mItemId);
            }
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x10, which lies in masks 0x11, 0x10 and 0x14, so a full bind applies the
            // selected state, the click listener and the title.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 103, 167, 116 and 94 go to selected, click action, title and item id. The casts
        // throw on a wrong type, and other ids return false.
        if (103 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (167 == variableId) {
            setOnClickAction((kotlin.jvm.functions.Function1) variable);
        }
        else if (116 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (94 == variableId) {
            setItemId((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemId(@Nullable java.lang.Long ItemId) {
        // Like the click action, the item id bit 0x8 triggers no view update; the value is read in
        // onViewClick.
        this.mItemId = ItemId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // Bit 0x1 lies in mask 0x11, so the next bind updates both the divider visibility and the
        // label colour.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    private CategoryItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (View) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dividerView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first bind has a listener to attach. The 1 is the
        // id that arrives in onViewClick as viewId.
        mCallback2 = new app.binding2.ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
