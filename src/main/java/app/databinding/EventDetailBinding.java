/*
 * Copies an Event and a title string onto the views of an event detail layout whose view fields
 * live in FavoriteTreatmentEventBinding. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock, then
 * refreshes only the views that depend on them. From the event it derives formatted rating text, a
 * bracketed rating count, cost and location strings, and the visibility of the badge and rating
 * views. A remote-config A/B flag decides whether the count is shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.model.Event;
import com.makeramen.roundedimageview.RoundedImageView;

import app.analytics2.RemoteConfigStore;

import java.text.NumberFormat;

public class EventDetailBinding extends FavoriteTreatmentEventBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to the array slots 10 to 12 so that
     * mapBindings still returns them to the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(com.valravo.sister.R.id.discountPercentTxt, 11);
        sViewsWithIds.put(com.valravo.sister.R.id.ratingArea, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is title, 0x2 is event and 0x4 is a full invalidation; the -1 start keeps
     * hasPendingBindings true until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public EventDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 13-slot array, slots 0 to 12, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private EventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order; the 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (RoundedImageView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the binding tags that mapBindings used to find each bound view, so they do not
        // stay on the views.
        this.locationView.setTag(null);
        this.priceView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountView.setTag(null);
        this.ratingView.setTag(null);
        this.tagView.setTag(null);
        this.favoriteIcon.setTag(null);
        this.countView.setTag(null);
        this.reviewCountView.setTag(null);
        this.statusView.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and bit 0x4 lies inside both masks, 5 and 6, used in
            // executeBindings, so both groups of views are redrawn.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside an Event do not refresh the
        // views; only another setEvent call does.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 160 and 56 select title and event; any other id returns false, which tells
        // the caller this layout has no such variable.
        if (160 == variableId) {
            setTitle((String) variable);
        }
        else if (56 == variableId) {
            setEvent((Event) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the property id and then schedules the rebind that reads the new
        // bit.
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable Event Event) {
        // Stores the event, then sets bit 0x2 so the next pass redraws every view driven by the
        // event.
        this.event = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so a setter that runs during this
        // pass sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        com.kotlin.model.Event event = this.event;

        java.lang.String eventTitle = null;
        boolean eventShowVatBadge = false;
        java.lang.String eventCostWithMoneyDisplayDisCountedCost = null;
        float eventRating = 0f;
        java.lang.String eventHospitalInfoLocationWithSubwayAndHospitalName = null;
        com.kotlin.model.event.Cost eventCostWithMoney = null;
        com.kotlin.model.hospital.HospitalInterface eventHospitalInfo = null;
        java.lang.String localizeIntCountFormated = null;
        long eventRatingCount = 0L;
        int eventShowVatBadgeViewVISIBLEViewGONE = 0;
        int ratingVisibleViewVISIBLEViewGONE = 0;
        int ratingVisibleViewGONEViewVISIBLE = 0;
        java.lang.String preciseFormatEventRatingAndEventRatingText = null;
        boolean ratingVisible = false;
        java.lang.String abShowRatingCountConcatLocalizeIntCountFormated = null;
        int eventRatingCountIntViewVISIBLE = 0;

        boolean abShowRatingCount = false;

        // Mask 6 is the event or full-invalidation bit; the A/B flag is read only on such passes,
        // so a changed remote value shows up on the next event or full rebind.
        if ((dirtyFlags & 6) != 0) {
            abShowRatingCount = RemoteConfigStore.INSTANCE.getAbShowRatingCount();
            if (abShowRatingCount) {
                dirtyFlags |= 1024L;
            } else {
                // is false
                dirtyFlags |= 512L;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // With a null event the defaults stay: null texts, rating 0 and count 0, which hides
            // the rating views and shows a hidden "(0)".
            if (event != null) {
                eventTitle = event.getTitle();
                eventShowVatBadge = event.getShowVatBadge();
                eventCostWithMoney = event.getCostWithMoney();
                eventRating = event.getRating();
                eventHospitalInfo = event.getHospitalInfo();
                eventRatingCount = event.getRatingCount();
            }

            if ((dirtyFlags & 6) != 0) {
                if (eventShowVatBadge) {
                    dirtyFlags |= 16L;
                } else {
                    // is false
                    dirtyFlags |= 8L;
                }
            }
            eventShowVatBadgeViewVISIBLEViewGONE = eventShowVatBadge ? android.view.View.VISIBLE : android.view.View.GONE;

            // Exact comparison with zero, so any nonzero rating, even 0.01, counts as a rating to
            // show.
            ratingVisible = eventRating != 0.0F;
            // One decimal place in the default locale, for example 4.0f becomes "4.0" where the
            // decimal separator is a dot.
            preciseFormatEventRatingAndEventRatingText = String.format("%.1f", Float.valueOf(eventRating));
            // Groups digits in the default locale, for example 1234 becomes "1,234" in English, so
            // tagView shows "(1,234)".
            localizeIntCountFormated = NumberFormat.getInstance().format(eventRatingCount);

            if ((dirtyFlags & 6) != 0) {
                if (ratingVisible) {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 4096L;
                } else {
                    // is false
                    dirtyFlags |= 128L;
                    dirtyFlags |= 2048L;
                }
            }
            ratingVisibleViewVISIBLEViewGONE = ratingVisible ? android.view.View.VISIBLE : android.view.View.GONE;

            if (eventCostWithMoney != null) {
                // read event.costWithMoney.displayDisCountedCost()
                eventCostWithMoneyDisplayDisCountedCost = eventCostWithMoney.displayDisCountedCost();
            }
            if (eventHospitalInfo != null) {
                // read event.hospitalInfo.locationWithSubwayAndHospitalName
                eventHospitalInfoLocationWithSubwayAndHospitalName = eventHospitalInfo.getLocationWithSubwayAndHospitalName();
            }

            // The opposite of ratingVisibleViewVISIBLEViewGONE, so discountView is shown exactly
            // when the rating views are hidden.
            ratingVisibleViewGONEViewVISIBLE = ratingVisible ? android.view.View.GONE : android.view.View.VISIBLE;
            abShowRatingCountConcatLocalizeIntCountFormated = "(" + localizeIntCountFormated + ")";
            if ((dirtyFlags & 6) != 0) {
                if (abShowRatingCount && ratingVisible) {
                    dirtyFlags |= 64L;
                } else {
                    // is false
                    dirtyFlags |= 32L;
                }
            }
            // The count appears only when the A/B flag is on and the rating is nonzero; either
            // being false gives GONE.
            eventRatingCountIntViewVISIBLE = (abShowRatingCount && ratingVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 6) != 0) {
            // locationView gets the discounted cost string and priceView gets the
            // location-with-subway text; a null cost or hospital info leaves each text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, eventCostWithMoneyDisplayDisCountedCost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, eventHospitalInfoLocationWithSubwayAndHospitalName);
            this.discountView.setVisibility(ratingVisibleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, abShowRatingCountConcatLocalizeIntCountFormated);
            this.tagView.setVisibility(eventRatingCountIntViewVISIBLE);
            this.favoriteIcon.setVisibility(ratingVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, preciseFormatEventRatingAndEventRatingText);
            this.countView.setVisibility(ratingVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewCountView, eventTitle);
            this.statusView.setVisibility(eventShowVatBadgeViewVISIBLEViewGONE);
        }
        // Mask 5 is the title or full-invalidation bit, so setting only the event leaves
        // ratingView's text as it is.
        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingView, title);
        }
    }
}
