/*
 * Binds a card for one event, showing its title, price, discount label, rating, downtime tag,
 * same-day reserve marker and the hospital location, and sends a card click to the hospital view
 * model. There are four variables plus the view model's hospital LiveData, which is observed as
 * local field 0. The dirty bits are 0x1 for the LiveData, 0x2 for the view model, 0x4 for the
 * event, 0x8 for the position, 0x10 for the collector and 0x20 for invalidate-all. executeBindings
 * derives event views under mask 0x24 and the location under mask 0x23. While deriving, it sets
 * higher bits on a local copy that later steps read to decide which optional values to compute.
 * Clicks pass through a ClickBinder with source id 1 into onViewClick, which reads the fields at
 * the moment of the click.
 */
package app.databinding;

import android.text.TextUtils;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding2.ClickBinder;
import com.valravo.sister.R;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.enumeration.CostType;
import com.kotlin.enumeration.SpecialSymbolType;
import com.kotlin.event.japan.data.model.response.JapanEvent;
import com.kotlin.event.japan.data.model.response.Price;
import com.kotlin.eventcollector.ItemHolder;
import com.kotlin.hospital.v2.data.model.response.Hospital;
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel;
import com.kotlin.model.Money;
import com.kotlin.model.event.Cost;
import com.kotlin.view.RatingOverlayLayout;
import model.EventDownTime;
import model.EventSameDayReserve;

import java.text.NumberFormat;

/**
 * Implements the listener interface so that the click on the card routes back to
 * onViewClick with source id 1.
 */
public class JapanEventCardBinding extends JapanEventBinding implements ClickBinder.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These four views have ids but no expressions; slots 9 to 12 exist only so the
        // constructor can cast them.
        sViewsWithIds.put(R.id.eventImgLayout, 9);
        sViewsWithIds.put(R.id.eventImg, 10);
        sViewsWithIds.put(R.id.contentLayout, 11);
        sViewsWithIds.put(R.id.ratingOverlay, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // OnClickListener Listeners
    @Nullable
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1;

    public JapanEventCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, expression views at 1 to 8, and id-only views at 9 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private JapanEventCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, the hospital LiveData, which is handled through
        // onFieldChange case 0.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (ImageView) bindings[10]
                , (CardView) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (ImageView) bindings[3]
                , (RatingOverlayLayout) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
        );
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountView.setTag(null);
        this.ratingIcon.setTag(null);
        this.reviewView.setTag(null);
        this.countView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Created once per binding; executeBindings attaches it to the root only on a full rebind
        // (bit 0x20).
        clickListener = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone passes both the 0x23 and 0x24 masks, so every view is recomputed.
            mDirtyFlags = 0x20L;
        }
        super.requestRebind();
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
        switch (localFieldId) {
            case 0:
                // Local field 0 is the LiveData registered in executeBindings; any other id is
                // ignored.
                return onChangeViewModelData((LiveData<com.kotlin.hospital.v2.data.model.response.Hospital>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelData(LiveData<Hospital> ViewModel_data, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Setting 0x1 and returning true
        // schedules a pass that re-reads the hospital location.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (227 == variableId) {
            setHospitalViewModel((HospitalViewModel) variable);
        } else if (72 == variableId) {
            setJapanEvent((JapanEvent) variable);
        } else if (99 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (90 == variableId) {
            setEventCollector((ItemHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the variable value for {@code hospitalViewModel} to {@code holder}.
     *
     * @param holder The variable value to set
     */
    @Override
    public void setHospitalViewModel(@Nullable HospitalViewModel holder) {
        this.hospitalViewModel = holder;
        synchronized (this) {
            // Bit 0x2 falls in mask 0x23, so a new view model re-registers its LiveData and
            // recomputes the location.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    /**
     * Sets the variable value for {@code japanEvent} to {@code japanEvent}.
     *
     * @param japanEvent The variable value to set
     */
    @Override
    public void setJapanEvent(@Nullable JapanEvent japanEvent) {
        this.japanEvent = japanEvent;
        synchronized (this) {
            // Bit 0x4 falls in mask 0x24 and recomputes every event-derived view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Sets the variable value for {@code position} to {@code holder}.
     *
     * @param holder The variable value to set
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer holder) {
        this.position = holder;
        synchronized (this) {
            // Bit 0x8 is in no executeBindings mask, so the pass it requests updates no view;
            // position is read only in onViewClick.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    /**
     * Sets the variable value for {@code eventCollector} to {@code holder}.
     *
     * @param holder The variable value to set
     */
    @Override
    public void setEventCollector(@Nullable ItemHolder holder) {
        this.collector = holder;
        synchronized (this) {
            // Like position, bit 0x10 is read by no mask; the collector is used only on click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HospitalViewModel hospitalViewModel = this.hospitalViewModel;
        JapanEvent japanEvent = this.japanEvent;
        java.lang.String locationWithHospitalName = null;

        if ((dirtyFlags & 0x23L) != 0) {
            LiveData<Hospital> hospitalViewModelData = null;
            if (hospitalViewModel != null) {
                hospitalViewModelData = hospitalViewModel.getHospital();
            }
            // Moves observation to the current LiveData, or drops it when the view model is null,
            // so later value changes reach onFieldChange with id 0.
            this.updateLiveDataRegistration(0, hospitalViewModelData);

            Hospital hospitalViewModelDataValue = null;
            if (hospitalViewModelData != null) {
                hospitalViewModelDataValue = hospitalViewModelData.getValue();
            }
            // A LiveData with no value yet leaves the location text null.
            if (hospitalViewModelDataValue != null) {
                locationWithHospitalName = hospitalViewModelDataValue.getLocationWithHospitalName(SpecialSymbolType.INTERPUNCT);
            }
        }

        Cost japaneventCost = null;
        EventSameDayReserve japaneventSurgeonProcedure = null;
        java.lang.String downtimeTag = null;
        java.lang.String downtimeText = null;
        java.lang.String stringValueOfJapaneventRating = null;
        java.lang.String japaneventTitle = null;
        boolean hasDownTime = false;
        boolean hasSameDayReserve = false;
        boolean isDiscount = false;
        boolean isNormal = false;
        int discountRateVisibility = 0;
        int ratingVisibility = 0;
        int titleMaxLines = 0;

        if ((dirtyFlags & 0x24L) != 0) {
            float japaneventRating = 0.0F;
            boolean japaneventHasrating = false;
            EventDownTime japaneventDownTime = null;
            if (japanEvent != null) {
                japaneventCost = japanEvent.getCost();
                japaneventDownTime = japanEvent.getDowntimeTag();
                japaneventHasrating = japanEvent.hasRating();
                japaneventSurgeonProcedure = japanEvent.getSameDaySurgeonReserve();
                japaneventRating = japanEvent.getRating();
                japaneventTitle = japanEvent.getTitle();
            }
            if (japaneventHasrating) {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400000L;
            }

            CostType disCostType = null;
            if (japaneventCost != null) {
                disCostType = japaneventCost.getCostType();
            }
            if (japaneventDownTime != null) {
                downtimeTag = japaneventDownTime.getDowntimeTag();
            }
            hasDownTime = japaneventDownTime != null;
            // Example: an event with a rating gets a one-line title and shows the rating views;
            // without a rating, it gets two lines and the rating views are GONE.
            titleMaxLines = japaneventHasrating ? 1 : 2;
            ratingVisibility = japaneventHasrating ? View.VISIBLE : View.GONE;
            hasSameDayReserve = japaneventSurgeonProcedure != null;
            // String.valueOf(4.5f) gives "4.5". A null event gives "0.0", but its rating views are
            // GONE because hasRating stays false.
            stringValueOfJapaneventRating = String.valueOf(japaneventRating);

            // Bits 0x2000, 0x800, 0x20000, 0x80 and 0x40, set here and below, are read later to
            // decide whether to compute the downtime flag, the same-day flag, the discount rate
            // and which price to format.
            if (hasDownTime) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            if (hasSameDayReserve) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }

            // With a null cost type, isDiscount and isNormal are false and isNotNormal is true.
            // The label is then shown with the special-discount text, and the discounted price is
            // used.
            isDiscount = disCostType == CostType.DISCOUNT;
            boolean isNotNormal = disCostType != CostType.NORMAL;
            isNormal = disCostType == CostType.NORMAL;
            if (isDiscount) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            if (isNotNormal) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
            if (isNormal) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }

            // strip the "(downtime)" label from the tag text
            downtimeText = downtimeTag != null ? downtimeTag.replace("(\u30c0\u30a6\u30f3\u30bf\u30a4\u30e0)", "") : null;
            discountRateVisibility = isNotNormal ? View.VISIBLE : View.GONE;
        }

        // safeUnbox turns a null Boolean into false, so a same-day object without a flag shows no
        // marker.
        boolean sameDayReserveAvailable = (dirtyFlags & 0x800L) != 0
                && ViewDataBinding.safeUnbox(japaneventSurgeonProcedure != null ? japaneventSurgeonProcedure.getSamedaySurgeonReserve() : null);
        // Only the DISCOUNT cost type asks the cost for its displayed rate.
        java.lang.String discountRateText = (dirtyFlags & 0x20000L) != 0 && japaneventCost != null ? japaneventCost.displayDiscountedRate() : null;
        boolean showDownTime = (dirtyFlags & 0x2000L) != 0 && !TextUtils.isEmpty(downtimeTag);

        java.lang.String eventPriceOriginal = null;
        java.lang.String eventPriceDiscount = null;
        // The 0x24 branch sets exactly one of 0x80 or 0x40, so only the price that will be shown
        // gets formatted. A hospital-only change sets neither, and no price is formatted.
        if ((dirtyFlags & 0xc0L) != 0) {
            Price japaneventEventPrice = null;
            if (japanEvent != null) {
                japaneventEventPrice = japanEvent.getEventPrice();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                Money japaneventEventPriceOriginal = japaneventEventPrice != null ? japaneventEventPrice.getOriginal() : null;
                long amount = japaneventEventPriceOriginal != null ? japaneventEventPriceOriginal.getAmount() : 0L;
                // A missing amount becomes 0. The number is grouped in the default locale's style,
                // for example 12000 becomes 12,000 in many locales, and is then placed into the
                // yen_format string.
                java.lang.String formattedAmount = NumberFormat.getInstance().format(amount);
                eventPriceOriginal = String.format(discountView.getResources().getString(R.string.yen_format), formattedAmount);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                Money japaneventEventPriceDiscount = japaneventEventPrice != null ? japaneventEventPrice.getDiscount() : null;
                long amount = japaneventEventPriceDiscount != null ? japaneventEventPriceDiscount.getAmount() : 0L;
                java.lang.String formattedAmount = NumberFormat.getInstance().format(amount);
                eventPriceDiscount = String.format(discountView.getResources().getString(R.string.yen_format), formattedAmount);
            }
        }

        java.lang.String priceText = null;
        int downtimeVisibility = 0;
        int countVisibility = 0;
        if ((dirtyFlags & 0x24L) != 0) {
            // The NORMAL type shows the original price; every other type, including null, shows
            // the discounted price.
            priceText = isNormal ? eventPriceOriginal : eventPriceDiscount;
            if (!hasSameDayReserve) {
                sameDayReserveAvailable = false;
            }
            if (!hasDownTime) {
                showDownTime = false;
            }
            if (!isDiscount) {
                // Every type except DISCOUNT gets the special-discount text, but for NORMAL the
                // label is GONE anyway.
                discountRateText = dateView.getResources().getString(R.string.special_discount_price);
            }
            if (sameDayReserveAvailable) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
            if (showDownTime) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
            // INVISIBLE keeps the downtime slot's space, while the same-day marker uses GONE and
            // collapses its space.
            downtimeVisibility = showDownTime ? View.VISIBLE : View.INVISIBLE;
            countVisibility = sameDayReserveAvailable ? View.VISIBLE : View.GONE;
        } else {
            // Nothing is lost here, because the view writes below use the same 0x24 mask.
            discountRateText = null;
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // By the code, dateView carries the discount label, titleView the downtime text,
            // discountView the price and statusView the event title.
            TextViewBindingAdapter.setText(this.dateView, discountRateText);
            this.dateView.setVisibility(discountRateVisibility);
            TextViewBindingAdapter.setText(this.titleView, downtimeText);
            this.titleView.setVisibility(downtimeVisibility);
            TextViewBindingAdapter.setText(this.discountView, priceText);
            this.ratingIcon.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.reviewView, stringValueOfJapaneventRating);
            this.reviewView.setVisibility(ratingVisibility);
            this.countView.setVisibility(countVisibility);
            this.statusView.setMaxLines(titleMaxLines);
            TextViewBindingAdapter.setText(this.statusView, japaneventTitle);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // priceView receives the hospital location text.
            TextViewBindingAdapter.setText(this.priceView, locationWithHospitalName);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind; the listener stays in place across later partial
            // passes.
            ViewBindings2.setOnSingleClickListener(this.rootLayout, this.clickListener);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // The source id is not checked. The fields are read at click time, so the latest setter
        // values are used, and a null position or collector is passed on unchanged.
        final HospitalViewModel hospitalViewModel = this.hospitalViewModel;
        final java.lang.Integer position = this.position;
        final com.kotlin.eventcollector.ItemHolder eventCollector = this.collector;
        final JapanEvent japanEvent = this.japanEvent;
        // hospitalViewModel != null
        boolean hospitalViewModelJavaLangObjectNull = false;

        hospitalViewModelJavaLangObjectNull = (hospitalViewModel) != (null);
        // Without a view model, the click does nothing.
        if (hospitalViewModelJavaLangObjectNull) {

            hospitalViewModel.clickEvent(position, japanEvent, eventCollector);
        }
    }
}
