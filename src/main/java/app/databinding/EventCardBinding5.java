/*
 * Binds an event card: the bound Event supplies prices, the discount, the rating, the hospital
 * location, the summary and several badges, while two visibility flags, a price text and a click
 * handler are set directly. Each setter sets one bit in mDirtyFlags (1 ratingVisible, 2 event, 4
 * priceText, 8 eventHandler, 16 strikeVisible), and invalidateAll sets 32. executeBindings takes
 * the bits, derives values only for the groups whose bits are set, then applies them to the views.
 * Two RemoteConfigStore flags gate the certified-hospital icon and the content layout, and they
 * are reread only when the event changes or on a full bind. The menu button's single click
 * listener hands the current event to eventHandler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.analytics2.RemoteConfigStore;
import app.binding2.ClickBinder;

import com.valravo.sister.R;
import com.valravo.sister.cell.element.badge.TorroDex;
import com.valravo.sister.view.StrikeTextView;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.model.Event;
import com.kotlin.model.event.Cost;
import com.kotlin.model.hospital.EventHospital;
import com.kotlin.view.RatingOverlayLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("unchecked")
public class EventCardBinding5 extends EventItemBinding11 implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback28;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 32 before
     * the first bind.
     */
    private long mDirtyFlags = -1L;

    public EventCardBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 21 slots; indices 16 to 20 are the id-only views registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private EventCardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero LiveData slots, since the card observes nothing; onFieldChange accordingly always
        // returns false.
        super(bindingComponent, root, 0, (TorroDex) bindings[15], (TextView) bindings[10], (TextView) bindings[11],
                (ImageView) bindings[17], (CardView) bindings[16], (AppCompatImageView) bindings[2],
                (ImageButton) bindings[4], (TextView) bindings[1], (ImageView) bindings[18],
                (ConstraintLayout) bindings[6], (TextView) bindings[19], (StrikeTextView) bindings[12],
                (TorroDex) bindings[14], (ImageView) bindings[20], (ConstraintLayout) bindings[7],
                (RatingOverlayLayout) bindings[9], (TextView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[13]);
        this.secondBadge.setTag(null);
        this.eventOrder.setTag(null);
        this.brandText.setTag(null);
        this.likeIcon.setTag(null);
        this.menuButton.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        this.originalPriceText.setTag(null);
        this.nameText.setTag(null);
        this.infoLayout.setTag(null);
        this.ratingOverlay.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.ratingText.setTag(null);
        this.tagText.setTag(null);
        this.setRootTag(root);
        // Click id 1 is the only source, and onViewClick does not check it.
        this.mCallback28 = new ClickBinder(this, 1);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each input is read once into a local, so every use within this pass sees the same value.
        Boolean ratingVisible = this.ratingVisible;
        Event event = this.event;
        CharSequence priceText = this.priceTextValue;
        float eventRating = 0.0F;
        Boolean strikeVisible = this.strikeVisible;
        int hbBadgeVisibility = 0;
        boolean abRatingBadge;
        boolean abNewEventDesign;
        String eventSummary;
        boolean recommendedNewLocal;
        EventHospital hospitalInfo;
        String ratingString;
        String eventLocationWithSubwayAndHospitalName;
        String costText;
        String discountRateResult;
        int discountVisibilityVal;
        Boolean ratingShow;
        boolean hasWishEvent;
        int vatBadgeVisibility;
        int purchasableVisibility;
        String eventCostDisplayDisCountedCost;
        int recommendedNewEventVisibility;

        // Mask 34 is bit 2 (event) or 32 (full bind). With no event, every derived text is null
        // and every flag false, so the VAT, purchasable and discount views hide while infoLayout
        // stays visible.
        if ((dirtyFlags & 34L) != 0L) {
            abRatingBadge = RemoteConfigStore.INSTANCE.getAbRatingBadge();
            abNewEventDesign = RemoteConfigStore.INSTANCE.getAbNewEventDesign();
            if ((dirtyFlags & 34L) != 0L) {
                if (abRatingBadge) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }
            if ((dirtyFlags & 34L) != 0L) {
                dirtyFlags |= abNewEventDesign ? 524288L : 262144L;
            }

            Cost cost;
            boolean purchasable;
            boolean showVatBadge;
            if (event != null) {
                eventSummary = event.getSummary();
                ratingShow = event.getRatingShow();
                hasWishEvent = event.getHasWishEvent();
                showVatBadge = event.getShowVatBadge();
                purchasable = event.isPurchasable();
                hospitalInfo = event.getHospitalInfo();
                recommendedNewLocal = event.isRecommendedNewLocal();
                eventRating = event.getRating();
                cost = event.getCost();
            } else {
                eventSummary = null;
                ratingShow = null;
                hospitalInfo = null;
                cost = null;
                hasWishEvent = false;
                showVatBadge = false;
                purchasable = false;
                recommendedNewLocal = false;
            }

            if ((dirtyFlags & 34L) != 0L) {
                dirtyFlags |= showVatBadge ? 2048L : 1024L;
            }
            if ((dirtyFlags & 34L) != 0L) {
                dirtyFlags |= purchasable ? 512L : 256L;
            }
            if ((dirtyFlags & 34L) != 0L) {
                dirtyFlags |= recommendedNewLocal ? 131072L : 65536L;
            }

            vatBadgeVisibility = showVatBadge ? View.VISIBLE : View.GONE;
            purchasableVisibility = purchasable ? View.VISIBLE : View.GONE;
            // recommended local events keep the layout's space but hide this view
            recommendedNewEventVisibility = recommendedNewLocal ? View.INVISIBLE : View.VISIBLE;
            // Formats with one decimal in the default locale, so the separator may differ; for
            // example, a rating of 4.0 gives "4.0", and with no event the rating stays 0.0 and
            // shows "0.0".
            ratingString = String.format("%.1f", Float.valueOf(eventRating));
            eventLocationWithSubwayAndHospitalName = hospitalInfo != null ? hospitalInfo.getLocationWithSubwayAndHospitalName() : null;

            int discountedRate;
            if (cost != null) {
                costText = cost.displayCost();
                discountedRate = cost.getDiscountedRate();
                eventCostDisplayDisCountedCost = cost.displayDisCountedCost();
            } else {
                costText = null;
                eventCostDisplayDisCountedCost = null;
                discountedRate = 0;
            }

            String eventCostDiscountedRate = String.valueOf(discountedRate);
            // Example: a discounted rate of 15 gives "15%" and shows both eventOrder and
            // originalPriceText; a rate of 0 or less hides both, though the text still becomes
            // "0%".
            boolean hasDiscountRate = discountedRate > 0;
            if ((dirtyFlags & 34L) != 0L) {
                dirtyFlags |= hasDiscountRate ? 33554432L : 16777216L;
            }

            discountRateResult = eventCostDiscountedRate + "%";
            discountVisibilityVal = hasDiscountRate ? View.VISIBLE : View.GONE;
        } else {
            ratingString = null;
            discountRateResult = null;
            eventSummary = null;
            ratingShow = null;
            eventLocationWithSubwayAndHospitalName = null;
            costText = null;
            hospitalInfo = null;
            eventCostDisplayDisCountedCost = null;
            discountVisibilityVal = 0;
            abRatingBadge = false;
            abNewEventDesign = false;
            recommendedNewLocal = false;
            hasWishEvent = false;
            vatBadgeVisibility = 0;
            purchasableVisibility = 0;
            recommendedNewEventVisibility = 0;
        }

        int menuButtonVisibility;
        // Mask 33 is ratingVisible (1) or full bind; safeUnbox turns a null Boolean into false, so
        // a null flag hides the menu button.
        if ((dirtyFlags & 33L) != 0L) {
            boolean ratingVisibleValue = ViewDataBinding.safeUnbox(ratingVisible);
            if ((dirtyFlags & 33L) != 0L) {
                dirtyFlags |= ratingVisibleValue ? 8192L : 4096L;
            }
            menuButtonVisibility = ratingVisibleValue ? View.VISIBLE : View.GONE;
        } else {
            menuButtonVisibility = 0;
        }

        boolean strikeVisibleValue;
        // Mask 50 is strikeVisible (16), event (2) or full bind; bit 134217728 is added only when
        // strikeVisible is true, and it gates the HB01 lookup below.
        if ((dirtyFlags & 50L) != 0L) {
            strikeVisibleValue = ViewDataBinding.safeUnbox(strikeVisible);
            if ((dirtyFlags & 50L) != 0L) {
                if (strikeVisibleValue) {
                    dirtyFlags |= 134217728L;
                } else {
                    dirtyFlags |= 67108864L;
                }
            }
        } else {
            strikeVisibleValue = false;
        }

        boolean eventCertifiedHospital;
        boolean eventBadgeListIsBadgeIsHB01Contains;
        // certified-hospital flag or strike-visible flag set
        if ((dirtyFlags & 136314880L) != 0L) {
            // The hospital is read again from the event because, when only strikeVisible changed,
            // the block at 426 did not run and left hospitalInfo null.
            if (event != null) {
                hospitalInfo = event.getHospitalInfo();
            }

            // Bit 2097152 is set only in the 426 block and only when the rating-badge flag is on,
            // so the certified check runs only when that flag allows it.
            if ((dirtyFlags & 2097152L) != 0L && hospitalInfo != null) {
                eventCertifiedHospital = hospitalInfo.isCertifiedHospital();
            } else {
                eventCertifiedHospital = false;
            }

            if ((dirtyFlags & 134217728L) != 0L) {
                // A missing hospital or badge list counts as not containing "HB01".
                ArrayList ehListBadgeList = hospitalInfo != null ? hospitalInfo.getBadgeCodeList() : null;
                if (ehListBadgeList != null) {
                    eventBadgeListIsBadgeIsHB01Contains = ehListBadgeList.contains("HB01");
                } else {
                    eventBadgeListIsBadgeIsHB01Contains = false;
                }
            } else {
                eventBadgeListIsBadgeIsHB01Contains = false;
            }
        } else {
            eventBadgeListIsBadgeIsHB01Contains = false;
            eventCertifiedHospital = false;
        }

        int contentVisibility;
        if ((dirtyFlags & 34L) != 0L) {
            // Clearing recommendedNewLocal when the new-design flag is off means contentLayout
            // shows only for a recommended new local event with that flag on; infoLayout already
            // took the unmodified value.
            if (!abNewEventDesign) {
                recommendedNewLocal = false;
            }
            if ((dirtyFlags & 34L) != 0L) {
                dirtyFlags |= recommendedNewLocal ? 32768L : 16384L;
            }
            contentVisibility = recommendedNewLocal ? View.VISIBLE : View.GONE;
        } else {
            contentVisibility = 0;
        }

        int certifiedVisibility;
        if ((dirtyFlags & 34L) != 0L) {
            // Likewise, likeIcon shows only when the rating-badge flag is on and the hospital is
            // certified.
            if (!abRatingBadge) {
                eventCertifiedHospital = false;
            }
            if ((dirtyFlags & 34L) != 0L) {
                dirtyFlags |= eventCertifiedHospital ? 128L : 64L;
            }
            certifiedVisibility = eventCertifiedHospital ? View.VISIBLE : View.GONE;
        } else {
            certifiedVisibility = 0;
        }

        // hbBadgeVisibility keeps its initial 0 unless this block sets it to GONE. secondBadge shows
        // only when strikeVisible is true and the badge list contains "HB01".
        if ((dirtyFlags & 50L) != 0L) {
            if (!strikeVisibleValue) {
                eventBadgeListIsBadgeIsHB01Contains = false;
            }
            if ((dirtyFlags & 50L) != 0L) {
                dirtyFlags |= eventBadgeListIsBadgeIsHB01Contains ? 8388608L : 4194304L;
            }
            if (!eventBadgeListIsBadgeIsHB01Contains) {
                hbBadgeVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 50L) != 0L) {
            this.secondBadge.setVisibility(hbBadgeVisibility);
        }

        // All event-derived views update together here. menuButton takes its selected state from
        // hasWishEvent, but its visibility comes from ratingVisible at 642.
        if ((dirtyFlags & 34L) != 0L) {
            TextViewBindingAdapter.setText(this.eventOrder, discountRateResult);
            this.eventOrder.setVisibility(discountVisibilityVal);
            TextViewBindingAdapter.setText(this.brandText, eventCostDisplayDisCountedCost);
            this.likeIcon.setVisibility(certifiedVisibility);
            ViewBindings2.setSelected(this.menuButton, hasWishEvent);
            TextViewBindingAdapter.setText(this.titleText, eventLocationWithSubwayAndHospitalName);
            this.contentLayout.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.originalPriceText, costText);
            this.originalPriceText.setVisibility(discountVisibilityVal);
            this.nameText.setVisibility(purchasableVisibility);
            this.infoLayout.setVisibility(recommendedNewEventVisibility);
            // The event's nullable ratingShow is passed to the overlay as is, or null when there
            // is no event.
            this.ratingOverlay.setRatingShow(ratingShow);
            TextViewBindingAdapter.setText(this.dateText, ratingString);
            TextViewBindingAdapter.setText(this.countText, eventSummary);
            this.tagText.setVisibility(vatBadgeVisibility);
        }

        // The click listener is attached once, on a full invalidate, and reads eventHandler and
        // event at click time.
        if ((dirtyFlags & 32L) != 0L) {
            this.menuButton.setOnClickListener(this.mCallback28);
        }

        if ((dirtyFlags & 33L) != 0L) {
            this.menuButton.setVisibility(menuButtonVisibility);
        }

        // Mask 36 is setPriceText (4) or full bind; the price text goes to ratingText unchanged.
        if ((dirtyFlags & 36L) != 0L) {
            TextViewBindingAdapter.setText(this.ratingText, priceText);
        }

    }

    @Override
    public void setRatingVisible(@Nullable Boolean RatingVisible) {
        this.ratingVisible = RatingVisible;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void setEvent(@Nullable Event Event) {
        this.event = Event;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setPriceText(@Nullable CharSequence PriceText) {
        this.priceTextValue = PriceText;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(204);
        super.requestRebind();
    }

    @Override
    public void setEventHandler(@Nullable Function1<Event, Unit> EventAction) {
        this.eventHandler = EventAction;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setStrikeVisible(@Nullable Boolean StrikeVisible) {
        this.strikeVisible = StrikeVisible;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (187 == variableId) {
            this.setRatingVisible((Boolean)variable);
        } else if (72 == variableId) {
            this.setEvent((Event)variable);
        } else if (204 == variableId) {
            this.setPriceText((CharSequence)variable);
        } else if (109 == variableId) {
            this.setEventHandler((Function1)variable);
        } else {
            if (185 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setStrikeVisible((Boolean)variable);
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg0) {
        Function1 eventActionViewModelNonNull0 = this.eventHandler;
        Event eventViewModelNonNull0 = this.event;
        boolean viewModelNonNull1 = eventActionViewModelNonNull0 != null;
        if (viewModelNonNull1) {
            Unit eventActionCallbackEventViewModelNonNull0Unit = (Unit)eventActionViewModelNonNull0.invoke(eventViewModelNonNull0);
        }

    }

    static {
        // Registers views that have ids but no bound expressions, so that mapBindings places them
        // at indices 16 to 20.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eventImgLayout, 16);
        sViewsWithIds.put(R.id.eventImg, 17);
        sViewsWithIds.put(R.id.newEventIconImg, 18);
        sViewsWithIds.put(R.id.newEventTxt, 19);
        sViewsWithIds.put(R.id.ratingImage, 20);
    }

}
