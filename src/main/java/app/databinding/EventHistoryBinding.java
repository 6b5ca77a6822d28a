/*
 * Shows a date label and a stack of buttons, bound from a Long id and a ButtonItem. The id is
 * turned into a year-month-day string, which is placed into a localized format string for the
 * label. The button stack is wired once to an IndexBinder stub, and its index callbacks arrive at
 * onIndexChanged. onIndexChanged forwards the chosen index to the item held at that moment.
 * Setters mark flag bits, and executeBindings consumes them under the lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.cell.component.button.CellButtonStack;
import com.kotlin.util.DateFormats;

import app.binding2.IndexBinder;
import app.ui.item.ButtonItem;

public class EventHistoryBinding extends ButtonStackBinding implements IndexBinder.IndexHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no bound expressions get the fixed slots 3 and 4. These come
        // after the bound views in slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exitBtn, 3);
        sViewsWithIds.put(R.id.contentTxt, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final ButtonItem contentListener;
    // state field ID
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 53 and 27 are the only variables this layout accepts. Any other id returns false.
        boolean variableSet = true;
        if (53 == variableId) {
            setId((java.lang.Long) value);
        } else if (27 == variableId) {
            setItem((ButtonItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Stays null unless an id change or a full refresh is pending. It is read only under the
        // same 0x5 check.
        java.lang.String formattedDate = null;
        // state field ID
        long dirtyFlags = 0;
        synchronized (this) {
            // store state value and reset
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        java.lang.Long id = mId;

        // extended state fields
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null id into 0, so a missing id still produces a date string
            // instead of failing. For example, setId(null) leaves the mask at 0x1, and 0 is passed
            // to formatYearMonthDayString.
            java.lang.String dateConvertedString = DateFormats.formatYearMonthDayString(ViewDataBinding.safeUnbox(id));
            // The format string comes from the label's own resources and receives the date string
            // as its argument.
            formattedDate = java.lang.String.format(this.labelView.getResources().getString(R.string.event_history_date_format), dateConvertedString);
        }

        // fields
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener stub never changes, so the button stack is wired only on a full refresh
            // (0x4).
            com.kotlin.extension.cell.CellButtonBindingKt.bindButtonSingleClick(this.buttons, contentListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, formattedDate);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onIndexChanged(int id, int index) {
        // localize variables for thread safety
        // item
        ButtonItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // If no item is set, the chosen index is dropped.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onSelected(index);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    public EventHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view count is 5: three bound views plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5 , sIncludes, sViewsWithIds));
    }
    private EventHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CellButtonStack) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.buttons.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        contentListener = new app.binding2.IndexBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void setId(@Nullable Long Id) {
        this.mId = Id;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ButtonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, so changing the item redraws nothing. The
            // item is read again at selection time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }


}
