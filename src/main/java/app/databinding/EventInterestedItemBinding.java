/*
 * Binds one event card in an interested-events list. Setters for the view model, event, rating and
 * impression raise bits in a dirty mask, and executeBindings, run later by the framework, takes
 * and clears that mask under the lock. Only the event bit or a full refresh redraws the card:
 * every displayed value is read from the Event, and texts, visibilities and a line limit are
 * derived from it. Rating, impression and the view model are read only when a click arrives. Two
 * ClickBinder callbacks send clicks on the wish button and on the whole card into onViewClick,
 * which dispatches on the source id.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.enumeration.CostType;
import com.kotlin.enumeration.SpecialSymbolType;
import com.kotlin.event.normal.data.model.EventBadge;
import com.kotlin.model.Event;
import com.kotlin.model.event.Cost;
import com.kotlin.model.hospital.HospitalInterface;

public class EventInterestedItemBinding extends EventRatingBinding implements app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These four views have no binding tags, so they are found by id into slots 10 to 13 of
        // the 14-slot bindings array; slots 0 to 9 come from the layout's binding tags.
        sViewsWithIds.put(R.id.eventImgLayout, 10);
        sViewsWithIds.put(R.id.eventImg, 11);
        sViewsWithIds.put(R.id.contentLayout, 12);
        sViewsWithIds.put(R.id.ratingOverlay, 13);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits are 0x1 view model, 0x2 event, 0x4 rating, 0x8 impression and 0x10 full refresh; higher
     * bits are set only on the local copy inside executeBindings to pick which cost texts to read.
     */
    private long mDirtyFlags = -1L;

    public EventInterestedItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 14 passed to mapBindings sizes the array for slots 0 through 13, which the private
        // constructor casts one by one in the superclass's argument order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private EventInterestedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.kotlin.view.RatingOverlayLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.eventName.setTag(null);
        this.subtitleText.setTag(null);
        this.wishButton.setTag(null);
        this.priceText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.discountText.setTag(null);
        this.badgeImage.setTag(null);
        this.ratingText.setTag(null);
        this.reviewCountText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.binding2.ClickBinder(this, 2);
        mCallback2 = new app.binding2.ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is 0x10 alone, which passes every mask tested in executeBindings, either
                // directly or through the local flags set under it.
                mDirtyFlags = 16L;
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
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id fails with
        // ClassCastException at the cast.
        if (227 == variableId) {
            setInterestedViewModel((com.kotlin.event.interested.viewmodel.InterestedEventViewModel) variable);
        }
        else if (72 == variableId) {
            setEvent((com.kotlin.model.Event) variable);
        }
        else if (99 == variableId) {
            setRating((java.lang.Integer) variable);
        }
        else if (210 == variableId) {
            setImpression((com.kotlin.impression.SlotSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInterestedViewModel(@Nullable com.kotlin.event.interested.viewmodel.InterestedEventViewModel InterestedViewModel) {
        this.mInterestedViewModel = InterestedViewModel;
        synchronized(this) {
            // Only the event bit 0x2 appears in a view mask, so view model, rating and impression
            // changes redraw nothing and take effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.kotlin.model.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setRating(@Nullable java.lang.Integer rating) {
        this.mRating = rating;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setImpression(@Nullable com.kotlin.impression.SlotSource impression) {
        this.mImpression = impression;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the mask under the lock means setter calls made
            // during the pass schedule another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Event event = mEvent;
        // These defaults apply when the event is null: no rating shown, two title lines, and
        // String.valueOf(0f) gives "0.0" as the rating text.
        boolean eventShowRating = false;
        float eventRating = 0f;
        EventBadge eventReserveEnable = null;
        String eventEventDownTime = null;
        String eventTitle = null;
        HospitalInterface eventHospitalInfo = null;
        Cost eventCost = null;
        Cost eventPurchaseCost = null;
        boolean eventHasWishEvent = false;
        CostType eventCostCostType = null;
        CostType eventPurchaseCostCostType = null;
        boolean downTimeEmpty = false;
        boolean eventReserveEnableNull = false;
        boolean eventCostCostTypeDISCOUNT = false;
        boolean eventCostCostTypeNotNORMAL = false;
        boolean eventPurchaseCostCostTypeNORMAL = false;
        int titleMaxLines = 0;
        int ratingVisibility = 0;
        int downTimeVisibility = 0;
        int reserveVisibility = 0;
        int discountVisibility = 0;
        String ratingTextString = null;
        String locationString = null;
        String eventCostDiscountedRate = null;
        String eventPurchaseCostDisplayDisCountedCost = null;
        String eventPurchaseCostDisplayValue = null;
        String discountTextString = null;
        String priceTextString = null;

        // 0x12 is the event bit (0x2) or full refresh (0x10); with a null event every getter is
        // skipped, so a null down time counts as empty and a null reserveEnable hides its view.
        if ((dirtyFlags & 0x12L) != 0) {
                if (event != null) {
                    // read event.cost
                    eventCost = event.getCost();
                    // read event.showRating
                    eventShowRating = event.showRating();
                    // read event.costWithMoney
                    eventPurchaseCost = event.getCostWithMoney();
                    // read event.eventDownTime
                    eventEventDownTime = event.getEventDownTime();
                    // read event.hasWishEvent
                    eventHasWishEvent = event.getHasWishEvent();
                    // read event.hospitalInfo
                    eventHospitalInfo = event.getHospitalInfo();
                    // read event.reserveEnable
                    eventReserveEnable = event.getReserveEnable();
                    // read event.rating
                    eventRating = event.getRating();
                    // read event.title
                    eventTitle = event.getTitle();
                }
            if((dirtyFlags & 0x12L) != 0) {
                    if(eventShowRating) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x8000L;
                    }
            }

                // read event.cost.costType
                eventCostCostType = ((eventCost) != null) ? (eventCost.getCostType()) : (null);
                // read event.showRating ? 1 : 2
                titleMaxLines = ((eventShowRating) ? (1) : (2));
                // read event.showRating ? View.VISIBLE : View.GONE
                ratingVisibility = ((eventShowRating) ? (View.VISIBLE) : (View.GONE));
                // read event.eventDownTime.empty
                downTimeEmpty = TextUtils.isEmpty(eventEventDownTime);
                // read event.reserveEnable == null
                eventReserveEnableNull = ((eventReserveEnable) == null);
                // read String.valueOf(event.rating)
                ratingTextString = String.valueOf(eventRating);
            // An empty or null down time makes subtitleText INVISIBLE rather than GONE, so the
            // view keeps its space in the layout.
            if((dirtyFlags & 0x12L) != 0) {
                    if(downTimeEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
            if((dirtyFlags & 0x12L) != 0) {
                    if(eventReserveEnableNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
            }

                // read event.costWithMoney.costType
                eventPurchaseCostCostType = ((eventPurchaseCost) != null) ? (eventPurchaseCost.getCostType()) : (null);
                // read event.hospitalInfo.locationWithSubwayAndHospitalName(SPACE, INTERPUNCT)
                locationString = (((eventHospitalInfo) != null) ? ((eventHospitalInfo).getLocationWithSubwayAndHospitalName(SpecialSymbolType.SPACE, SpecialSymbolType.INTERPUNCT)) : (null));
                // read event.cost.costType == CostType.DISCOUNT
                eventCostCostTypeDISCOUNT = (eventCostCostType) == (CostType.DISCOUNT);
                // read event.cost.costType != CostType.NORMAL
                eventCostCostTypeNotNORMAL = (eventCostCostType) != (CostType.NORMAL);
                // read event.eventDownTime.empty ? View.INVISIBLE : View.VISIBLE
                downTimeVisibility = ((downTimeEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
                // read event.reserveEnable == null ? View.GONE : View.VISIBLE
                reserveVisibility = ((eventReserveEnableNull) ? (View.GONE) : (View.VISIBLE));
                // read event.costWithMoney.costType == CostType.NORMAL
                eventPurchaseCostCostTypeNORMAL = (eventPurchaseCostCostType) == (CostType.NORMAL);
            // A cost of type DISCOUNT sets 0x400 and the label shows displayDiscountedRate; any
            // other type, including null when there is no cost, sets 0x200 and the label falls
            // back to the special_discount_price string.
            if((dirtyFlags & 0x12L) != 0) {
                    if(eventCostCostTypeDISCOUNT) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }
            // Visibility follows != NORMAL, so a null cost type also counts as not NORMAL, and the
            // label is shown with the fallback string when the event has no cost.
            if((dirtyFlags & 0x12L) != 0) {
                    if(eventCostCostTypeNotNORMAL) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
            }
            if((dirtyFlags & 0x12L) != 0) {
                    if(eventPurchaseCostCostTypeNORMAL) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
            }

                // read event.cost.costType != CostType.NORMAL ? View.VISIBLE : View.GONE
                discountVisibility = ((eventCostCostTypeNotNORMAL) ? (View.VISIBLE) : (View.GONE));
        }
        // the flags set above select which cost texts are read
        if ((dirtyFlags & 0x400L) != 0 && eventCost != null) {
                // read event.cost.displayDiscountedRate
                eventCostDiscountedRate = eventCost.displayDiscountedRate();
        }
        // For example, costWithMoney of type NORMAL sets only 0x1000, so displayValue is read and
        // displayDisCountedCost is skipped; any other type, including null, sets 0x800, and with a
        // null costWithMoney neither text is read, leaving the price null.
        if ((dirtyFlags & 0x800L) != 0 && eventPurchaseCost != null) {
                // read event.costWithMoney.displayDisCountedCost
                eventPurchaseCostDisplayDisCountedCost = eventPurchaseCost.displayDisCountedCost();
        }
        if ((dirtyFlags & 0x1000L) != 0 && eventPurchaseCost != null) {
                // read event.costWithMoney.displayValue
                eventPurchaseCostDisplayValue = eventPurchaseCost.getDisplayValue();
        }
        // For example, a DISCOUNT cost with a NORMAL costWithMoney shows the discounted rate in
        // the label and displayValue as the price, while a NORMAL cost hides the label, so its
        // text is never seen.
        if ((dirtyFlags & 0x12L) != 0) {
                discountTextString = ((eventCostCostTypeDISCOUNT) ? (eventCostDiscountedRate) : (this.eventName.getResources().getString(R.string.special_discount_price)));
                priceTextString = ((eventPurchaseCostCostTypeNORMAL) ? (eventPurchaseCostDisplayValue) : (eventPurchaseCostDisplayDisCountedCost));
        }
        // What each view shows follows the code, not the field name: eventName shows the discount
        // label, subtitleText the down time, priceText the hospital location with subway,
        // discountText the price, and dateText the title, limited to one line when a rating shows
        // and two lines otherwise.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.eventName, discountTextString);
            this.eventName.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, eventEventDownTime);
            this.subtitleText.setVisibility(downTimeVisibility);
            // The selected state is written only here, from hasWishEvent, so after a toggle it
            // changes once setEvent triggers another pass.
            ViewBindings2.setSelected(this.wishButton, eventHasWishEvent);
            TextViewBindingAdapter.setText(this.priceText, locationString);
            TextViewBindingAdapter.setText(this.discountText, priceTextString);
            // badgeImage and ratingText share one visibility taken from showRating; for example, a
            // rating of 4.5f shows "4.5" with both views VISIBLE, and both are GONE when
            // showRating is false.
            this.badgeImage.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.ratingText, ratingTextString);
            this.ratingText.setVisibility(ratingVisibility);
            this.reviewCountText.setVisibility(reserveVisibility);
            this.dateText.setMaxLines(titleMaxLines);
            TextViewBindingAdapter.setText(this.dateText, eventTitle);
        }
        // The listeners depend on no variable, so they are attached only on a full refresh: the
        // wish button gets the id-2 callback and the root layout the id-1 callback.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindings2.setOnSingleClickListener(this.wishButton, mCallback1);
            ViewBindings2.setOnSingleClickListener(this.mboundView0, mCallback2);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Each ClickBinder passes its own id as sourceId; an id other than 1 or 2 matches no case
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.kotlin.event.interested.viewmodel.InterestedEventViewModel interestedViewModel = mInterestedViewModel;
                // rating
                java.lang.Integer rating = mRating;

                boolean interestedViewModelJavaLangObjectNull0 = false;
                // viewModel != null
                interestedViewModelJavaLangObjectNull0 = (interestedViewModel) != (null);
                // event
                com.kotlin.model.Event event = mEvent;
                // impression
                com.kotlin.impression.SlotSource impression = mImpression;
                // viewModel.onEventClicked(event, rating, impression)
                if (interestedViewModelJavaLangObjectNull0) {
                    // Event, rating and impression are read from the fields at click time and
                    // passed as they are, even when null; a null view model makes the click do
                    // nothing.
                    interestedViewModel.onEventClicked(event, rating, impression);
                }
                break;
            }
            case 2: {
                // viewModel
                com.kotlin.event.interested.viewmodel.InterestedEventViewModel interestedViewModel = mInterestedViewModel;
                // event
                com.kotlin.model.Event event = mEvent;

                boolean interestedViewModelJavaLangObjectNull = false;
                // viewModel != null
                interestedViewModelJavaLangObjectNull = (interestedViewModel) != (null);
                // viewModel.toggleWishEvent(event)
                if (interestedViewModelJavaLangObjectNull) {
                    // Only the current event is passed; the view model receives no reference to
                    // the button itself.
                    interestedViewModel.toggleWishEvent(event);
                }
                break;
            }
        }
    }
}
