/*
 * Binds one selectable filter row: a check image, a name text and a click handler on the root
 * layout, all taken from a search filter group item and a callback. The setters store a variable,
 * mark its dirty bit and ask for a rebind. executeBindings later reads the item and writes the
 * views. Bit 0x1 marks the item, 0x2 the listener and 0x4 a full rebind. A click goes to
 * onViewClick, which reads the item and listener fields as they are at that moment, not as they
 * were at bind time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

public class FilterGroupItemBinding extends TreatmentFilterItemBinding implements app.binding2.ClickBinder.ClickHandler {

    /**
     * No layout is included and no view is looked up by id, so all three views are found by their
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mboundView0androidViewViewOnClickListener;

    /**
     * Three slots are needed: the root at 0, the check image at 1 and the name text at 2.
     */
    public FilterGroupItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The tags on these views were only needed to locate them while mapping, so they are cleared
     * here.
     */
    private FilterGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.checkImage.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mboundView0androidViewViewOnClickListener = new app.binding2.ClickBinder(this, 1);
        // This must come after the click listener is built, because the first bind pass (bit 0x4)
        // attaches that listener to the root.
        invalidateAll();
    }

    /**
     * Setting only 0x4 replaces any pending bits; 0x4 passes both the 0x5 view check and the 0x4
     * listener check in executeBindings, so everything is rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * This is true from construction until the first executeBindings, and again after any setter,
     * until the next pass clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any other id returns false, so the caller can tell that the variable does not belong to this
     * layout; a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable ids of the item and the listener
        if (214 == variableId) {
            setItem((com.kotlin.search.model.SearchTreatmentFilterGroupItem) variable);
        }
        else if (105 == variableId) {
            setListener((kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroupItem,kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is added. For example, after the first bind the flags are 0x1; 0x1 & 0x5 is
     * nonzero, so the image and text update, while 0x1 & 0x4 is zero, so the click listener is not
     * set again.
     */
    @Override
    public void setItem(@Nullable com.kotlin.search.model.SearchTreatmentFilterGroupItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroupItem,kotlin.Unit> Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No view reads the listener, so this bit changes nothing at bind time. The click
            // reads listener when it happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    /**
     * The flags are copied and zeroed under the lock, so a setter that runs during this pass sets
     * its bit again and the change is handled on the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        com.kotlin.search.model.SearchTreatmentFilterGroupItem item = this.item;
        // item.selected
        boolean itemSelected = false;
        // item.selected ? context.getDrawable(R.drawable.cell_ic_general_certification_check_success) : context.getDrawable(R.drawable.cell_ic_general_action_radio_off)
        android.graphics.drawable.Drawable itemSelectedContextGetDrawableRDrawableCellIcGeneralCertificationCheckSuccessContextGetDrawableRDrawableCellIcGeneralActionRadioOff = null;
        // item.name
        java.lang.String itemLabel1 = null;

        // This runs on an item change (0x1) or a full rebind (0x4); a listener-only change (0x2)
        // skips it.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item the name stays null and selected stays false, so the row shows the
            // radio-off drawable and the text is set from null.
            if(item != null) {
                // read item.name
                itemLabel1 = item.getName();
                // read item.selected
                itemSelected = item.isSelected();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // The drawable is loaded through AppCompatResources with the image view's own context.
            if(itemSelected) {
                    // read item.selected ? context.getDrawable(R.drawable.cell_ic_general_certification_check_success)
                    itemSelectedContextGetDrawableRDrawableCellIcGeneralCertificationCheckSuccessContextGetDrawableRDrawableCellIcGeneralActionRadioOff =
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(checkImage.getContext(), R.drawable.cell_ic_general_certification_check_success);
            }
            else {
                    // read item.selected ? context.getDrawable(R.drawable.cell_ic_general_certification_check_success) : context.getDrawable(R.drawable.cell_ic_general_action_radio_off)
                    itemSelectedContextGetDrawableRDrawableCellIcGeneralCertificationCheckSuccessContextGetDrawableRDrawableCellIcGeneralActionRadioOff =
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(checkImage.getContext(), R.drawable.cell_ic_general_action_radio_off);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkImage, itemSelectedContextGetDrawableRDrawableCellIcGeneralCertificationCheckSuccessContextGetDrawableRDrawableCellIcGeneralActionRadioOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemLabel1);
        }
        // The listener object is fixed, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(mboundView0androidViewViewOnClickListener);
        }
    }

    /**
     * The item and listener are read at click time, so a listener set after the last bind is still
     * the one called, and a null item is passed as null.
     */
    @Override
    public final void onViewClick(int position,android.view.View view) {
        // item
        com.kotlin.search.model.SearchTreatmentFilterGroupItem item = this.item;
        // listener
        kotlin.jvm.functions.Function1<com.kotlin.search.model.SearchTreatmentFilterGroupItem,kotlin.Unit> listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // With no listener the click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            kotlin.Unit listenerGetItemCallbackResult = null;

            listenerGetItemCallbackResult = listener.invoke(item);
        }
    }

    /**
     * No observable fields are tracked here, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
