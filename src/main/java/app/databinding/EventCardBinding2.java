/*
 * Binds an Event to a card layout whose only bound view is priceText. setEvent, or setVariable
 * with the matching id, stores the event, sets a dirty bit and requests a rebind. The scheduled
 * executeBindings pass then shows or hides priceText from the event's VAT badge flag. The other
 * card views are only looked up and handed to the superclass. mDirtyFlags, guarded by
 * synchronizing on this, is the state shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.view.StrikeTextView;
import com.kotlin.model.Event;
import com.kotlin.view.RatingOverlayLayout;

public class EventCardBinding2 extends ReviewEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 12 of the bindings array built by mapBindings. Slots 0 (the
        // root) and 1 (priceText) are not listed here and are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eventImgLayout, 2);
        sViewsWithIds.put(R.id.eventImg, 3);
        sViewsWithIds.put(R.id.locationAndHospitalTxt, 4);
        sViewsWithIds.put(R.id.titleTxt, 5);
        sViewsWithIds.put(R.id.ratingLayout, 6);
        sViewsWithIds.put(R.id.ratingImg, 7);
        sViewsWithIds.put(R.id.ratingTxt, 8);
        sViewsWithIds.put(R.id.ratingOverlay, 9);
        sViewsWithIds.put(R.id.discountPercentTxt, 10);
        sViewsWithIds.put(R.id.discountPriceTxt, 11);
        sViewsWithIds.put(R.id.originPriceTxt, 12);
    }

    public EventCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root, priceText and the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private EventCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (ImageView) bindings[3]
                , (CardView) bindings[2]
                , (TextView) bindings[4]
                , (StrikeTextView) bindings[12]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (RatingOverlayLayout) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Once the tag-located views are captured, their lookup tags are no longer needed, so they
        // are cleared.
        this.mRootLayout.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. It replaces the constructor's -1, so the first pass sees
            // 2, which the mask 3 in executeBindings accepts.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. Only executeBindings resets the flags to zero.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted. Any other id leaves the state unchanged and returns false.
        if (72 == variableId) {
            setEvent((Event) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvent(@Nullable Event Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Bit 1 records the event change. The rebind is requested after the lock is released
            // and schedules the pass that reads this bit.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter called during binding sets
            // fresh bits, which are bound in a later pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Event event = this.mEvent;
        int priceTextVisibility = 0;
        // Mask 3 covers an event change (1) or a full rebind (2). For example, setEvent(null)
        // gives flags 1, eventShowVatBadge is false, and priceText is set to GONE.
        if ((dirtyFlags & 3L) != 0L) {
            // the view is only shown when the event carries a VAT badge
            boolean eventShowVatBadge = event != null && event.getShowVatBadge();
            dirtyFlags |= eventShowVatBadge ? 8L : 4L;
            priceTextVisibility = eventShowVatBadge ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.priceText.setVisibility(priceTextVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setter and invalidateAll trigger rebinds.
        return false;
    }
}
