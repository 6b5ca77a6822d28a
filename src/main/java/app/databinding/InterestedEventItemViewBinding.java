/*
 * Binds one list item for an Event and adds two click routes into InterestedEventViewModel. The
 * bound views cover price and discount texts, a location line, rating text and overlay, a summary,
 * a title, a badge and the selected state of a favorite button. Setters store a value, set a bit
 * in mDirtyFlags under the lock and request a rebind, and executeBindings takes and clears the
 * bits. Only the event bit 0x2 and the full-refresh bit 0x10 change views, so the view model,
 * count and impression take effect only through onViewClick, which reads them at tap time. Root
 * taps open the event and favorite taps toggle its wish state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ClickBinder;

public class InterestedEventItemViewBinding extends InterestedEventBinding implements ClickBinder.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views carry no binding expression, so their ids map to slots 11 to 14, which
        // the constructor hands to the parent.
        sViewsWithIds.put(com.valravo.sister.R.id.eventImgLayout, 11);
        sViewsWithIds.put(com.valravo.sister.R.id.eventImg, 12);
        sViewsWithIds.put(com.valravo.sister.R.id.contentLayout, 13);
        sViewsWithIds.put(com.valravo.sister.R.id.ratingImage, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click callbacks: 1 for the root layout, 2 for the favorite button
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Stays at -1, and so counts as pending, until the constructor's invalidateAll sets the
     * full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public InterestedEventItemViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 to 10 come from layout tags and 11 to 14 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private InterestedEventItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in index order. Slot
        // 10 comes first and slot 2 last, so any slot change must keep each cast in its position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.valravo.sister.view.StrikeTextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (com.kotlin.view.RatingOverlayLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find the bound views.
        this.badge.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.favoriteButton.setTag(null);
        this.strikePriceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.ratingOverlay.setTag(null);
        this.reviewCountText.setTag(null);
        this.ratingText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickBinder(this, 1);
        // The ids given to the two ClickBinders must match the case labels in onViewClick.
        mCallback2 = new ClickBinder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks of executeBindings, so a full refresh rewrites every view
                // and both listeners.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each binding variable ID to its setter and returns false for any ID not listed.
        boolean variableSet = true;
        if (227 == variableId) {
            setViewModel((com.kotlin.event.interested.viewmodel.InterestedEventViewModel) variable);
        }
        else if (72 == variableId) {
            setEvent((com.kotlin.model.Event) variable);
        }
        else if (99 == variableId) {
            setCount((java.lang.Integer) variable);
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
    public void setViewModel(@Nullable com.kotlin.event.interested.viewmodel.InterestedEventViewModel ViewModel) {
        // Bit 0x1 here, and the count and impression bits 0x4 and 0x8 below, match no mask in
        // executeBindings. These setters only change what onViewClick passes on.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.kotlin.model.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x2 is the only variable bit that refreshes any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setImpression(@Nullable com.kotlin.impression.SlotSource Impression) {
        this.mImpression = Impression;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets setters that run during this pass queue
            // bits for the next one.
            mDirtyFlags = 0;
        }
        com.kotlin.model.Event event = mEvent;
        int badgeVisibility = 0;
        java.util.ArrayList<java.lang.String> badgeCodeList = null;
        java.lang.String discountRateText = null;
        java.lang.String eventSummary;
        java.lang.Boolean eventRatingShow;
        boolean eventHasWishEvent;
        java.lang.String locationWithSubwayAndHospitalName;
        int discountVisibility;
        java.lang.String eventTitle;
        java.lang.String ratingFormatted;
        java.lang.String eventCostDisplayCost;
        java.lang.String eventCostDisplayDisCountedCost;

        // 0x12 is the event bit 0x2 combined with the full bit 0x10. With a null event every
        // derived value falls back: rating becomes 0.0, wish becomes false, and the strings and
        // cost become null.
        if ((dirtyFlags & 0x12L) != 0) {
            com.kotlin.model.event.Cost eventCost;
            com.kotlin.model.hospital.EventHospital eventHospitalInfo;
            float eventRating;
            if (event != null) {
                eventCost = event.getCost();
                eventSummary = event.getSummary();
                eventRatingShow = event.getRatingShow();
                eventHasWishEvent = event.getHasWishEvent();
                eventHospitalInfo = event.getHospitalInfo();
                eventRating = event.getRating();
                eventTitle = event.getTitle();
            }
            else {
                eventRating = 0.0F;
                eventHasWishEvent = false;
                eventTitle = null;
                eventCost = null;
                eventSummary = null;
                eventRatingShow = null;
                eventHospitalInfo = null;
            }
            int eventCostDiscountedRate;
            // A null cost gives a rate of 0, so the discount text and the original price both end
            // up hidden.
            if (eventCost != null) {
                eventCostDisplayCost = eventCost.displayCost();
                eventCostDisplayDisCountedCost = eventCost.displayDisCountedCost();
                eventCostDiscountedRate = eventCost.getDiscountedRate();
            }
            else {
                eventCostDiscountedRate = 0;
                eventCostDisplayCost = null;
                eventCostDisplayDisCountedCost = null;
            }
            // The two SpecialSymbolType values are passed to build the location text. A null
            // hospital leaves the location null and badgeCodeList null, which hides the badge.
            if (eventHospitalInfo != null) {
                locationWithSubwayAndHospitalName = eventHospitalInfo.getLocationWithSubwayAndHospitalName(
                        com.kotlin.enumeration.SpecialSymbolType.SPACE, com.kotlin.enumeration.SpecialSymbolType.INTERPUNCT);
                badgeCodeList = eventHospitalInfo.getBadgeCodeList();
            }
            else {
                locationWithSubwayAndHospitalName = null;
            }
            // The format string is fetched through reviewCountText's resources and filled with the
            // rating boxed as a Float, so a null event still yields a formatted 0.0.
            java.lang.String evalFormat = this.reviewCountText.getResources().getString(com.valravo.sister.R.string.eval_format);
            ratingFormatted = java.lang.String.format(evalFormat, java.lang.Float.valueOf(eventRating));
            java.lang.String discountedRateText = java.lang.String.valueOf(eventCostDiscountedRate);
            // Only a positive rate shows the discount text and the original price. For example,
            // rate 30 shows "30%"; rate 0 still builds "0%" but both views get GONE.
            boolean hasDiscount = eventCostDiscountedRate > 0;
            // The branch bits 0x100 or 0x80 here, and 0x40 or 0x20 below, go only into the local
            // copy and record which discount and badge outcome applied.
            if (hasDiscount) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            // The badge needs the code "HB01" in the hospital's badge list, and a null list counts
            // as not containing it.
            boolean hasBadgeCode = badgeCodeList != null ? badgeCodeList.contains("HB01") : false;
            discountRateText = discountedRateText + "%";
            discountVisibility = hasDiscount ? View.VISIBLE : View.GONE;
            if (hasBadgeCode) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            // badgeVisibility starts at 0, which is View.VISIBLE, so only a missing code changes
            // it. Example: the list ["HB01"] keeps the badge visible, while an empty list makes it
            // GONE.
            if (!hasBadgeCode) {
                badgeVisibility = View.GONE;
            }
        }
        else {
            // Java's definite-assignment rule requires these locals to be set on this path. The
            // view block below tests the same 0x12 mask, so these values are never applied.
            discountVisibility = 0;
            eventHasWishEvent = false;
            eventCostDisplayDisCountedCost = null;
            locationWithSubwayAndHospitalName = null;
            eventCostDisplayCost = null;
            ratingFormatted = null;
            eventTitle = null;
            eventSummary = null;
            eventRatingShow = null;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            this.badge.setVisibility(badgeVisibility);
            // The views receive values as follows: discount rate to subtitleView, discounted cost
            // to titleView, location to priceText, original cost to strikePriceText, formatted
            // rating to reviewCountText, summary to ratingText, and title to dateText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, discountRateText);
            this.subtitleView.setVisibility(discountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, eventCostDisplayDisCountedCost);
            // The button's selected state is set only here, so it follows the wish flag of the
            // last bound event.
            com.kotlin.base.binding.ViewBindings2.setSelected(this.favoriteButton, eventHasWishEvent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, locationWithSubwayAndHospitalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strikePriceText, eventCostDisplayCost);
            this.strikePriceText.setVisibility(discountVisibility);
            // The boxed rating flag is passed as it is and may be null.
            this.ratingOverlay.setRatingShow(eventRatingShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewCountText, ratingFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, eventSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, eventTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full refresh. Both callbacks are final, so they are
            // never replaced.
            com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.favoriteButton, mCallback2);
            com.kotlin.base.binding.ViewBindings2.setOnSingleClickListener(this.rootLayout, mCallback1);
        }
    }

    /**
     * Reads the fields at tap time, and does nothing for either source while no view model is set.
     * Case 1 passes the event, count and impression as they are, and each may be null.
     */
    @Override
    public final void onViewClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        com.kotlin.event.interested.viewmodel.InterestedEventViewModel viewModel = mViewModel;
        java.lang.Integer count = mCount;
        com.kotlin.model.Event event = mEvent;
        com.kotlin.impression.SlotSource impression = mImpression;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEventClicked(event, count, impression);
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    // Receives the event as last set. The button's selected state changes only
                    // when a later setEvent or invalidateAll triggers a rebind.
                    viewModel.toggleWishEvent(event);
                }
                break;
            }
        }
    }
}
