/*
 * Binds a home widget that shows a background image, a button label and two text lines, and sends
 * taps on the root layout or the button to HomeViewModel.openEventGroup. Each setter stores its
 * value in a field, sets one bit of mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose mask matches.
 * Several stored values never reach a view; onViewClick reads them at tap time. The constructor
 * must assign every view and callback before invalidateAll, because the first rebind touches all
 * of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;

public class HomeEventGroupViewABinding extends HomeWidgetBinding2 implements ClickBinder.ClickHandler {

    /**
     * There are no included sub-layouts, so mapBindings gets null here, and only tagged views plus
     * the id table fill the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 5 and 6 of the
     * bindings array. The private constructor passes those slots to the parent as the card view
     * and the content layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valravo.sister.R.id.backgroundImgCardView, 5);
        sViewsWithIds.put(com.valravo.sister.R.id.contentLayout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.valravo.sister.view.RatioImageView backgroundImage;
    // click callbacks: 1 for the root layout, 2 for the event group button
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * This field is held here rather than in the parent, and executeBindings reads it only as the
     * image source.
     */
    private String mFooterText;
    /**
     * Holds one bit for each variable that needs a rebind. It starts at -1, so the binding counts
     * as pending until the constructor's invalidateAll replaces it with the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public HomeEventGroupViewABinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 covers slots 0 to 4, found through layout tags, and slots 5 and 6
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeEventGroupViewABinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.valravo.sister.cell.element.button.CellButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each view, so the views are left
        // untagged.
        this.rootLayout.setTag(null);
        this.backgroundImage = (com.valravo.sister.view.RatioImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.actionButton.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickBinder(this, 2);
        // The integer given to each ClickBinder comes back as sourceId in onViewClick.
        mCallback1 = new ClickBinder(this, 1);
        // This must stay the last step, because it schedules a pass that reads every view and both
        // callbacks assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is part of every mask tested in executeBindings, so a full invalidate
                // rewrites all views and reattaches both listeners. Plain assignment drops any
                // bits already pending, which the full bit covers anyway.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a binding variable ID to its setter and returns false for any ID not listed. A
        // value whose type does not match the cast for its ID fails with ClassCastException.
        boolean variableSet = true;
        if (75 == variableId) {
            setEvents((java.util.ArrayList<com.kotlin.model.Event>) variable);
        }
        else if (233 == variableId) {
            setWidgetType((com.kotlin.home.data.model.enumeration.WidgetType) variable);
        }
        else if (227 == variableId) {
            setViewModel((com.kotlin.home.viewmodel.HomeViewModel) variable);
        }
        else if (194 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (147 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (157 == variableId) {
            setUnit((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setFooterText((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (108 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFooter((java.lang.String) variable);
        }
        else if (201 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (94 == variableId) {
            setId((java.lang.Long) variable);
        }
        else if (74 == variableId) {
            setUpdatedAt((java.lang.Long) variable);
        }
        else if (232 == variableId) {
            setTimestamp((java.lang.Long) variable);
        }
        else if (85 == variableId) {
            setAccepted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts the value without storing it or setting a dirty bit, so no rebind follows. The other
     * empty setters below behave the same way.
     */
    public void setEvents(@Nullable java.util.ArrayList<com.kotlin.model.Event> Events) {
    }
    @Override
    public void setWidgetType(@Nullable com.kotlin.home.data.model.enumeration.WidgetType WidgetType) {
    }
    @Override
    public void setViewModel(@Nullable com.kotlin.home.viewmodel.HomeViewModel ViewModel) {
        // Bit 0x4 is in no mask in executeBindings, so the view model matters only when
        // onViewClick reads it. The same holds for the count, unit, label, footer, id and
        // updated-at bits.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The change notice uses the same ID that setVariable maps to this setter. requestRebind
        // then schedules executeBindings instead of running it now.
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            // Bit 0x8 matches only the mask that updates primaryText.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable java.lang.String Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setFooterText(@Nullable java.lang.String FooterText) {
        // Bit 0x80 matches only the mask that calls loadImage for the background view.
        this.mFooterText = FooterText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setFooter(@Nullable java.lang.String Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Bit 0x800 matches only the mask that updates secondaryText.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setId(@Nullable java.lang.Long Id) {
        this.mId = Id;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setUpdatedAt(@Nullable java.lang.Long UpdatedAt) {
        this.mUpdatedAt = UpdatedAt;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setTimestamp(@Nullable java.lang.Long Timestamp) {
    }
    @Override
    public void setAccepted(@Nullable java.lang.Boolean Accepted) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a setter called during this pass
        // sets fresh bits for the next pass instead of having them wiped. Example: after only
        // setTitle, dirtyFlags is 0x40. The mask 0x10040 matches it, while 0x10080, 0x10008 and
        // 0x10800 do not, so only the button text changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so all views in this pass see one consistent set of values.
        java.lang.String hint = mHint;
        java.lang.String title = mTitle;
        java.lang.String footerText = mFooterText;
        java.lang.String description = mDescription;

        if ((dirtyFlags & 0x10000L) != 0) {
            // Listeners are attached only on a full refresh. Both callbacks are final, so a single
            // variable change never needs to reattach them.
            com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.rootLayout, mCallback1);
            com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.actionButton, mCallback2);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            // The footer text string is the image source for the background view, and a null value
            // is passed to loadImage as it is.
            com.kotlin.base.binding.ImageViewBindings.loadImage(this.backgroundImage, footerText);
        }
        if ((dirtyFlags & 0x10040L) != 0) {
            // The title becomes the action button's text. Below, hint fills primaryText and
            // description fills secondaryText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, title);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, hint);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, description);
        }
    }

    /**
     * Both click sources make the same openEventGroup call with identical arguments, so the root
     * and the button behave alike. When no view model is set, the tap does nothing. Values come
     * from the fields at tap time, so they may be newer than what the views currently show.
     */
    @Override
    public final void onViewClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        com.kotlin.home.viewmodel.HomeViewModel viewModel = mViewModel;
        java.lang.Long id = mId;
        java.lang.String description = mDescription;
        java.lang.String label = mLabel;
        java.lang.Long updatedAt = mUpdatedAt;
        java.lang.Integer count = mCount;
        java.lang.String footer = mFooter;
        java.lang.String unit = mUnit;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.openEventGroup(id, description, label, updatedAt, count, footer, unit);
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.openEventGroup(id, description, label, updatedAt, count, footer, unit);
                }
                break;
            }
        }
    }
}
