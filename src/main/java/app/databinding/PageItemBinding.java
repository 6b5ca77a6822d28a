/*
 * Binds an event card layout, where the only data-driven view is the badge text, shown or hidden
 * from the event's showVatBadge flag. The other views, mostly found by id, are handed to the
 * superclass as fields and are not written here. setEvent marks bit 0x1; invalidateAll marks 0x2,
 * and either one sends the next executeBindings pass into the visibility update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.model.Event;

public class PageItemBinding extends EventItemBinding6  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to the slot its view fills in the mapped bindings array, from 2 to 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pageCardView, 2);
        sViewsWithIds.put(R.id.pageImageView, 3);
        sViewsWithIds.put(R.id.paddingView, 4);
        sViewsWithIds.put(R.id.locationAndHospital, 5);
        sViewsWithIds.put(R.id.pageTitle, 6);
        sViewsWithIds.put(R.id.pageSummary, 7);
        sViewsWithIds.put(R.id.ratingImage, 8);
        sViewsWithIds.put(R.id.ratingText, 9);
        sViewsWithIds.put(R.id.ratingOverlay, 10);
        sViewsWithIds.put(R.id.discountPercent, 11);
        sViewsWithIds.put(R.id.discountPrice, 12);
        sViewsWithIds.put(R.id.originPrice, 13);
        sViewsWithIds.put(R.id.likeBtn, 14);
    }

    // dirty flag
    private long mDirtyFlags = -1;
    /**
     * Fifteen slots cover indexes 0 through 14.
     */
    public PageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the superclass constructor's parameter order, not slot order, so each
     * cast must match the view type in its slot. For example, slot 11 (discountPercent) is passed
     * first as a TextView.
     */
    private PageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slot 1 is the VAT badge text (reviewCountText); both are found by tag rather than by id,
        // which is why neither appears in sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (com.valravo.sister.view.StrikeTextView) bindings[13]
                , (android.view.View) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[8]
                , (com.kotlin.view.RatingOverlayLayout) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
        );
        this.contentLayout.setTag(null);
        this.reviewCountText.setTag(null);
        setRootTag(root);
        // This runs last so the first pass finds every field assigned.
        invalidateAll();
    }

    /**
     * Bit 0x2 means a full rebind; it passes the 0x3 check just as an event change does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only id 72 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of the event
        if (72 == variableId) {
            setEvent((Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is set even if the same event is passed again, so the visibility is always
     * recomputed.
     */
    @Override
    public void setEvent(@Nullable Event Event) {
        this.event = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * The flags are snapshotted and zeroed under the lock, so a setEvent that runs during this
     * pass is picked up on the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kotlin.model.Event event = this.event;
        // event.showVatBadge ? View.VISIBLE : View.GONE
        int eventShowLocationVisibility = 0;
        // Here 0x3 covers both an event change and a full rebind, so both recompute the
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            // event.showVatBadge
            boolean eventShowVatBadge = false;
            // A null event leaves the flag false, so the badge is GONE.
            if (event != null) {
                // read event.showVatBadge
                eventShowVatBadge = event.getShowVatBadge();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(eventShowVatBadge) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read event.showVatBadge ? View.VISIBLE : View.GONE
            if(eventShowVatBadge) {
                    eventShowLocationVisibility = View.VISIBLE;
            } else {
                    eventShowLocationVisibility = View.GONE;
            }
        }
        // GONE rather than INVISIBLE means the hidden badge takes no layout space.
        if ((dirtyFlags & 0x3L) != 0) {
            this.reviewCountText.setVisibility(eventShowLocationVisibility);
        }
    }

    /**
     * No observable fields are tracked, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
