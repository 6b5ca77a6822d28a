/*
 * Binds one event card. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes a snapshot of those bits, clears them and updates only the
 * views whose inputs changed. The event drives the price, discount, rating, VAT badge, title and
 * image, and the hospital drives the location text. maxCount and selected drive a rank label whose
 * visibility also depends on a remote-config flag. Card clicks reach onViewClick through
 * ClickBinder, which passes the current values of every bound variable to the home view model.
 * invalidateAll sets bit 0x2000, which every view-update mask in executeBindings contains, so it
 * forces a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.analytics2.RemoteConfigStore;
import app.binding2.ClickBinder;

import com.valravo.sister.R;
import com.valravo.sister.view.StrikeTextView;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.enumeration.SpecialSymbolType;
import com.kotlin.eventcollector.EventPlacement;
import com.kotlin.eventcollector.ItemHolder;
import com.kotlin.home.data.model.enumeration.WidgetType;
import com.kotlin.home.viewmodel.HomeViewModel;
import com.kotlin.model.Event;
import com.kotlin.model.Image;
import com.kotlin.model.event.Cost;
import com.kotlin.model.hospital.HospitalInterface;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The setters for count, eventId, timestamp, eventTitle, eventCallback, homeViewModel, widgetType
 * and eventItem set bits that no branch of executeBindings tests. They still request a rebind, but
 * their values only matter when onViewClick reads them at click time.
 */
public class EventItemBinding2 extends EventItemBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression go into slots 14 and 15 of the 16-slot array
     * that mapBindings fills, so the constructor can pass them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.eventImgLayout, 14);
        sViewsWithIds.put(R.id.eventInfoLayout, 15);
    }

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ConstraintLayout cardLayout;
    /**
     * Created in the constructor with source id 1. It is attached to cardLayout only during a full
     * rebind (bit 0x2000).
     */
    @Nullable
    private final View.OnClickListener onClickListener;

    /**
     * Maps the inflated tree into a 16-entry view array and delegates to the private constructor,
     * which wires the fields and starts the first full pass.
     */
    public EventItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }


    @Override
    public void setEvent(@Nullable Event Event) {
        // Bit 0x4 drives two things in executeBindings. Mask 0x2004 recomputes every text and
        // visibility derived from the event, and mask 0x2006 reloads its title image. The id
        // passed to notifyPropertyChanged is the same id setVariable routes to this setter.
        this.event = Event;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setTimestamp(@Nullable Long Timestamp) {
        this.timestamp = Timestamp;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            // Bit 0x1000 combines with 0x2000 into mask 0x3000, which recomputes only the rank
            // label's visibility.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setHospital(@Nullable HospitalInterface Hospital) {
        this.hospital = Hospital;
        synchronized (this) {
            // Bit 0x40 (mask 0x2040) recomputes and rewrites only the location text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setEventId(@Nullable Long EventId) {
        this.eventId = EventId;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setClickCallback(@Nullable Function1<Boolean, Unit> ClickCallback) {
        this.clickCallback = ClickCallback;
        synchronized (this) {
            // Bit 0x2 falls under mask 0x2006 but not 0x2004. A new callback therefore reloads the
            // image with that callback and leaves the event's texts untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    public void setEventTitle(@Nullable String EventTitle) {
        this.eventTitle = EventTitle;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setEventCallback(@Nullable ItemHolder EventCallback) {
        this.eventCallback = EventCallback;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    public void setHomeViewModel(@Nullable HomeViewModel HomeViewModel) {
        this.homeViewModel = HomeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setWidgetType(@Nullable WidgetType WidgetType) {
        this.widgetType = WidgetType;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A setter that runs during this pass then
        // sets bits for the next pass instead of having them wiped. Each variable is read once
        // into a local so that all views see the same value.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Function1<Boolean, Unit> clickCallback = this.clickCallback;
        Event event = this.event;
        HospitalInterface hospital = this.hospital;
        Integer maxCount = this.maxCount;
        Boolean selected = this.selected;

        int countVisibility;
        // The rating-count flag is read only on a full rebind. A change to the remote flag takes
        // effect only after invalidateAll. The VISIBLE default in the else branch is never
        // written, because txtWant's visibility is set under the same 0x2000 mask.
        if ((dirtyFlags & 0x2000L) != 0L) {
            boolean abShowRatingCount = RemoteConfigStore.INSTANCE.getAbShowRatingCount();
            dirtyFlags |= abShowRatingCount ? 0x2000000L : 0x1000000L;
            countVisibility = abShowRatingCount ? View.VISIBLE : View.GONE;
        } else {
            countVisibility = View.VISIBLE;
        }

        // Bit 0x80000 records that the widget-rank flag is on. The rank-visibility step below uses
        // it.
        if ((dirtyFlags & 0x3000L) != 0L) {
            if (RemoteConfigStore.getAbWidgetRank()) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
        }

        String ratingCountText;
        String ratingText;
        String displayCost;
        String title;
        String discountedCost;
        String discountRateText;
        String titleImageUrl;
        int ratingVisibility;
        int noRatingVisibility;
        int vatBadgeVisibility;
        int discountVisibility;
        // The outer mask covers an event change or a callback change, because the image needs the
        // URL in both cases. The inner mask covers only event changes. When only the callback
        // changed, the texts keep null or VISIBLE placeholders, which are never written because
        // their view updates are also guarded by 0x2004.
        if ((dirtyFlags & 0x2006L) != 0L) {
            if ((dirtyFlags & 0x2004L) != 0L) {
                Cost cost;
                long ratingCount;
                boolean showVatBadge;
                float rating;
                // A null event acts like an empty one: no cost, zero rating and count, no badge.
                // The card then shows the no-rating view and hides the discount and VAT badge.
                if (event != null) {
                    cost = event.getCost();
                    ratingCount = event.getRatingCount();
                    showVatBadge = event.getShowVatBadge();
                    rating = event.getRating();
                    title = event.getTitle();
                } else {
                    cost = null;
                    ratingCount = 0L;
                    showVatBadge = false;
                    rating = 0.0F;
                    title = null;
                }

                dirtyFlags |= showVatBadge ? 0x20000L : 0x10000L;

                int discountedRate;
                if (cost != null) {
                    displayCost = cost.displayCost();
                    discountedCost = cost.displayDisCountedCost();
                    discountedRate = cost.getDiscountedRate();
                } else {
                    displayCost = null;
                    discountedCost = null;
                    discountedRate = 0;
                }

                // The count is grouped for the default locale, so 1234 becomes "1,234" in an
                // English locale. The result is then wrapped by the number_bracket_string
                // resource.
                String formattedRatingCount = NumberFormat.getInstance().format(ratingCount);
                vatBadgeVisibility = showVatBadge ? View.VISIBLE : View.GONE;
                // Exactly 0.0 means "no rating". For 4.5, ratingText is "4.5", layoutRoot is shown
                // and time is hidden. For 0.0, layoutRoot is hidden and time is shown, although
                // ratingText "0.0" is still written to txtContainer.
                boolean hasRating = rating != 0.0F;
                ratingText = String.valueOf(rating);

                if (hasRating) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x4000000L;
                }

                // Only a positive rate counts as a discount. At 15, txtTitle (text from
                // R.string.percent with 15) and the struck-through original cost in txtStrike are
                // both shown. At 0 or below, both are hidden. txtSubtitle receives the discounted
                // cost either way.
                boolean hasDiscount = discountedRate > 0;
                discountRateText = this.txtTitle.getResources().getString(R.string.percent, Integer.valueOf(discountedRate));
                ratingCountText = this.txtWant.getResources().getString(R.string.number_bracket_string, formattedRatingCount);
                ratingVisibility = hasRating ? View.VISIBLE : View.GONE;
                noRatingVisibility = hasRating ? View.GONE : View.VISIBLE;

                if (hasDiscount) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }

                discountVisibility = hasDiscount ? View.VISIBLE : View.GONE;
            } else {
                ratingCountText = null;
                ratingText = null;
                displayCost = null;
                title = null;
                discountedCost = null;
                discountRateText = null;
                ratingVisibility = View.VISIBLE;
                noRatingVisibility = View.VISIBLE;
                vatBadgeVisibility = View.VISIBLE;
                discountVisibility = View.VISIBLE;
            }

            // Evaluated under either mask, since the image reload needs the URL even when only the
            // click callback changed.
            Image eventTitleImage = event != null ? event.getTitleImage() : null;
            titleImageUrl = eventTitleImage != null ? eventTitleImage.getMiddleImgUrl() : null;
        } else {
            ratingCountText = null;
            titleImageUrl = null;
            ratingText = null;
            displayCost = null;
            title = null;
            discountedCost = null;
            discountRateText = null;
            ratingVisibility = View.VISIBLE;
            noRatingVisibility = View.VISIBLE;
            vatBadgeVisibility = View.VISIBLE;
            discountVisibility = View.VISIBLE;
        }

        String location;
        // Location is built only for a non-null hospital. It uses SPACE and INTERPUNCT as
        // separators. With a null hospital, null is written to originalPrice.
        if ((dirtyFlags & 0x2040L) != 0L && hospital != null) {
            location = hospital.getLocationWithSubwayAndHospitalName(SpecialSymbolType.SPACE, SpecialSymbolType.INTERPUNCT);
        } else {
            location = null;
        }

        // rank shown as maxCount + 1
        String rankText = (dirtyFlags & 0x2400L) != 0L ? String.valueOf(ViewDataBinding.safeUnbox(maxCount) + 1) : null;

        // For the rank text, maxCount 4 gives "5", and a null maxCount unboxes to 0 and gives "1".
        // For visibility, a null selected unboxes to false. Bit 0x80000 can only be set in this
        // pass under mask 0x3000, so the rank can only become visible when selected or a full
        // rebind triggered the flag check above.
        boolean rankVisible = (dirtyFlags & 0x80000L) != 0L && ViewDataBinding.safeUnbox(selected);
        int rankVisibility;
        if ((dirtyFlags & 0x3000L) != 0L) {
            // The flag is read again here, so when it is off the rank stays hidden even if
            // selected is true.
            if (!RemoteConfigStore.getAbWidgetRank()) {
                rankVisible = false;
            }
            dirtyFlags |= rankVisible ? 0x800000L : 0x400000L;
            rankVisibility = rankVisible ? View.VISIBLE : View.GONE;
        } else {
            rankVisibility = View.VISIBLE;
        }

        // Each group of view writes uses the same mask that computed its values, so placeholder
        // values from skipped branches never reach the views.
        if ((dirtyFlags & 0x2004L) != 0L) {
            TextViewBindingAdapter.setText(this.txtTitle, discountRateText);
            this.txtTitle.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.txtSubtitle, discountedCost);
            this.layoutRoot.setVisibility(ratingVisibility);
            this.time.setVisibility(noRatingVisibility);
            TextViewBindingAdapter.setText(this.txtStrike, displayCost);
            this.txtStrike.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.txtCnt, title);
            TextViewBindingAdapter.setText(this.txtWant, ratingCountText);
            TextViewBindingAdapter.setText(this.txtContainer, ratingText);
            this.textView.setVisibility(vatBadgeVisibility);
        }
        if ((dirtyFlags & 0x2006L) != 0L) {
            // The click callback is handed to the image loader together with the URL. A null URL
            // or null callback is passed as is.
            ImageViewBindings.loadImageWithCallback(this.imageView, titleImageUrl, clickCallback);
        }
        if ((dirtyFlags & 0x2040L) != 0L) {
            TextViewBindingAdapter.setText(this.originalPrice, location);
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            // The click listener and the rating-count visibility are applied only on a full
            // rebind, as neither depends on a bound variable.
            this.cardLayout.setOnClickListener(onClickListener);
            this.txtWant.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x2400L) != 0L) {
            // txtPrice gets its text from maxCount (mask 0x2400) and its visibility from selected
            // plus the flag (mask 0x3000). A change to one side does not rewrite the other.
            TextViewBindingAdapter.setText(this.txtPrice, rankText);
        }
        if ((dirtyFlags & 0x3000L) != 0L) {
            this.txtPrice.setVisibility(rankVisibility);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // Reads every field at click time rather than reusing values from the last binding pass. A
        // variable set after that pass is therefore still forwarded. sourceId and view are
        // ignored. Without a view model, the click does nothing.
        Integer count = this.count;
        EventPlacement eventItem = this.eventItem;
        WidgetType widgetType = this.widgetType;
        HomeViewModel homeViewModel = this.homeViewModel;
        Integer maxCount = this.maxCount;
        String eventTitle = this.eventTitle;
        Long eventId = this.eventId;
        Long timestamp = this.timestamp;
        ItemHolder eventCallback = this.eventCallback;
        Event event = this.event;

        if (homeViewModel != null) {
            homeViewModel.clickEventGroupItem(eventId, eventTitle, timestamp, count, maxCount, event, eventCallback, eventItem, widgetType);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits that no view update uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Every view-update mask contains 0x2000, so any other
            // pending bits are already covered by the full pass.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no field change can ever need a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, which tells the caller the variable is not in this layout.
        // A value of the wrong type fails on the cast with ClassCastException.
        boolean variableSet = true;
        if (227 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        }
        else if (171 == variableId) {
            setClickCallback((Function1<Boolean, Unit>) variable);
        }
        else if (72 == variableId) {
            setEvent((Event) variable);
        }
        else if (147 == variableId) {
            setCount((Integer) variable);
        }
        else if (94 == variableId) {
            setEventId((Long) variable);
        }
        else if (74 == variableId) {
            setTimestamp((Long) variable);
        }
        else if (91 == variableId) {
            setHospital((HospitalInterface) variable);
        }
        else if (209 == variableId) {
            setEventCallback((ItemHolder) variable);
        }
        else if (233 == variableId) {
            setWidgetType((WidgetType) variable);
        }
        else if (31 == variableId) {
            setEventItem((EventPlacement) variable);
        }
        else if (25 == variableId) {
            setMaxCount((Integer) variable);
        }
        else if (201 == variableId) {
            setEventTitle((String) variable);
        }
        else if (85 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxCount(@Nullable Integer MaxCount) {
        this.maxCount = MaxCount;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setEventItem(@Nullable EventPlacement EventItem) {
        this.eventItem = EventItem;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    private EventItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by fixed indices from mapBindings. Slots 14 and 15 are the id-only views
        // registered in sViewsWithIds.
        super(bindingComponent, root, 0, (TextView) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[6], (ImageView) bindings[2],
                (CardView) bindings[14], (FrameLayout) bindings[15], (TextView) bindings[4], (TextView) bindings[9], (StrikeTextView) bindings[12],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[13]);
        // Clears the layout tags that mapBindings used to locate the bound views.
        this.txtTitle.setTag(null);
        this.txtSubtitle.setTag(null);
        this.layoutRoot.setTag(null);
        this.imageView.setTag(null);
        this.originalPrice.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.time.setTag(null);
        this.txtStrike.setTag(null);
        this.txtCnt.setTag(null);
        this.txtPrice.setTag(null);
        this.txtWant.setTag(null);
        this.txtContainer.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the first full pass attaches it to
        // cardLayout.
        this.onClickListener = new ClickBinder(this, 1);
        invalidateAll();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
