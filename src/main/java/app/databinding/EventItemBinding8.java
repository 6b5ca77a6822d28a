/*
 * Binds an event list item from five variables: title, favorite flag, favorite-click listener,
 * item-click listener and event. Each setter stores its value, ORs its own bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the instance lock
 * and pushes only the affected values into the item view and the root layout. A click on the root
 * layout reaches onViewClick through a ClickBinder. onViewClick reads the item-click listener and
 * the event at click time, so their setters need no view update for the click path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.category.bindingadapter.CategoryBindingAdapters;
import com.kotlin.category.ui.ItemClickListener;
import com.kotlin.model.Event;
import com.kotlin.view.EventItemViewV2;
import app.binding2.ClickBinder;

public class EventItemBinding8 extends EventItemBinding7 implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Bits: 0x1 title, 0x2 item-click listener, 0x4 favorite, 0x8 favorite-click listener, 0x10
     * event, 0x20 full rebind. The field starts with every bit set, and the constructor's
     * invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EventItemBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array. The private constructor reads slot 0 as the root
        // ConstraintLayout and slot 1 as the item view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EventItemBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EventItemViewV2) bindings[1]
        );
        itemView.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // After the tags on the captured views are cleared, the root view is tagged with this
        // binding.
        setRootTag(root);
        // listeners
        clickCallback = new ClickBinder(EventItemBinding8.this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore sets its bit for the next pass instead of having it erased here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        boolean favoriteSafeUnbox = false;
        java.lang.Boolean favorite = mFavorite;
        ItemClickListener<Event> onFavoriteClick = mOnFavoriteClick;
        Event event = mEvent;

        // Mask 0x24 is the favorite bit 0x4 or the full-rebind bit 0x20. safeUnbox turns a null
        // favorite into false, so the icon stays hidden until favorite is set to true.
        if ((dirtyFlags & 0x24L) != 0) {


                // read safeUnbox(favorite)
                favoriteSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(favorite);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                this.itemView.setCCTVIconVisible(favoriteSafeUnbox);
        }
        // Mask 0x39 covers title, favorite-click listener, event and full rebind. For example,
        // setTitle alone leaves the flags at 0x1: 0x1 & 0x39 is nonzero, so this adapter runs,
        // while 0x1 & 0x24 is zero, so the icon step is skipped.
        if ((dirtyFlags & 0x39L) != 0) {

                CategoryBindingAdapters.bindEventItemWithLike(this.itemView, event, title, onFavoriteClick);
        }
        // The listener is attached only on a full rebind because it reads the current listener and
        // event when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables
        ItemClickListener<Event> onItemClick = mOnItemClick;
        // event
        Event event = mEvent;
        // onItemClick != null
        boolean onItemClickJavaLangObjectNull = false;


        // With no item-click listener the click does nothing; the event is passed as it is, null
        // included.
        onItemClickJavaLangObjectNull = (onItemClick) != (null);
        if (onItemClickJavaLangObjectNull) {

            onItemClick.onItemClick(event);
        }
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
    public void invalidateAll() {
        synchronized (this) {
                // The flags are assigned rather than ORed, because every mask in executeBindings
                // includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false.
        boolean variableSet = true;
            if (107 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (32 == variableId) {
                setOnItemClick((com.kotlin.category.ui.ItemClickListener<com.kotlin.model.Event>) variable);
            }
            else if (185 == variableId) {
                setFavorite((java.lang.Boolean) variable);
            }
            else if (110 == variableId) {
                setOnFavoriteClick((com.kotlin.category.ui.ItemClickListener<com.kotlin.model.Event>) variable);
            }
            else if (72 == variableId) {
                setEvent((com.kotlin.model.Event) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        // The field is written before the bit is set, so a pass that sees the bit reads the new
        // value. Property observers are then notified with id 107 and a rebind is requested. The
        // other setters follow the same order with their own bit and id.
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(@Nullable com.kotlin.category.ui.ItemClickListener<com.kotlin.model.Event> onItemClick) {
        this.mOnItemClick = onItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setFavorite(@Nullable java.lang.Boolean favorite) {
        this.mFavorite = favorite;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setOnFavoriteClick(@Nullable com.kotlin.category.ui.ItemClickListener<com.kotlin.model.Event> onFavoriteClick) {
        this.mOnFavoriteClick = onFavoriteClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.kotlin.model.Event event) {
        this.mEvent = event;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
}
