/*
 * Binds one list item whose JapanEventItemView is filled by
 * CategoryBindingAdapters.bindJapanEventItem from the event, the title and the primaryEvents
 * listener. Setters record bit 1 (title), 2 (secondaryEvents), 8 (primaryEvents) or 16 (event)
 * under the lock and request a rebind. executeBindings consumes the bits, with 32 standing for a
 * full rebind. The root's click listener is attached once and looks up the listener and event only
 * when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;
import com.kotlin.category.bindingadapter.CategoryBindingAdapters;
import com.kotlin.category.ui.ItemClickListener;
import com.kotlin.event.japan.ui.widget.JapanEventItemView;
import com.kotlin.model.Event;

/**
 * Item binding for a category event. The item view is bound with primaryEvents, and a click on the
 * root goes to primaryEvents.
 */
public class JpCategoryEventItemHolderBinding extends JapanEventItemBinding3 implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 32.
     */
    private long mDirtyFlags = -1L;

    static {
        // No view is found by id; the root (slot 0) and the item view (slot 1) both come from
        // binding tags, which is why mapBindings is given 2 slots.
        sViewsWithIds = null;
    }

    public JpCategoryEventItemHolderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private JpCategoryEventItemHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0, (JapanEventItemView) bindings[1]);
        this.eventItemView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callback is built before invalidateAll, so the full bind that invalidateAll
        // schedules has a listener to attach.
        this.mCallback14 = new ClickBinder(this, 1);
        this.invalidateAll();
    }

    public void setSelected(@Nullable Boolean selected) {
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setSecondaryEvents(@Nullable ItemClickListener<Event> secondaryEvents) {
        this.secondaryEvents = secondaryEvents;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setPrimaryEvents(@Nullable ItemClickListener<Event> primaryEvents) {
        this.primaryEvents = primaryEvents;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setEvent(@Nullable Event event) {
        this.event = event;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title1 = this.title;
        ItemClickListener<Event> eventGroupEventAdapterPrimaryEvents1 = this.primaryEvents;
        Event eventEvent1 = this.event;
        // 57 is 32|16|8|1: full rebind, event, primaryEvents and title. secondaryEvents (2) is
        // left out because no view reads it.
        if ((57L & dirtyFlags) != 0L) {
            CategoryBindingAdapters.bindJapanEventItem(this.eventItemView, eventEvent1, title1, eventGroupEventAdapterPrimaryEvents1);
        }

        if ((dirtyFlags & 32L) != 0L) {
            // The listener is attached only on a full rebind (32). Because onViewClick reads
            // primaryEvents and event when the click happens, replacing them later needs no new
            // listener.
            this.mboundView0.setOnClickListener(this.mCallback14);
        }

    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because this binding creates only the one callback, with id 1.
        ItemClickListener<Event> eventGroupEventAdapterPrimaryEvents = this.primaryEvents;
        Event eventEvent = this.event;
        // A null primaryEvents drops the click. A null event is still passed through.
        boolean listenerBoolean = eventGroupEventAdapterPrimaryEvents != null;
        if (listenerBoolean) {
            eventGroupEventAdapterPrimaryEvents.onItemClick(eventEvent);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings clears it, including bit 2 from
            // setSecondaryEvents.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-rebind bit and sits in both masks in executeBindings, so the item
            // view is rebound and the click listener attached.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false. A value of the wrong type throws ClassCastException, except
        // that the raw ItemClickListener casts cannot check the element type.
        if (107 == variableId) {
            this.setTitle((String) variable);
        } else if (32 == variableId) {
            this.setSecondaryEvents((ItemClickListener) variable);
        } else if (185 == variableId) {
            this.setSelected((Boolean) variable);
        } else if (110 == variableId) {
            this.setPrimaryEvents((ItemClickListener) variable);
        } else if (72 == variableId) {
            this.setEvent((Event) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
