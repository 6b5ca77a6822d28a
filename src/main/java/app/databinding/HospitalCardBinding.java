/*
 * Binds a Hospital, its list index and a JPHospitalTabViewModel onto a hospital card and sends
 * card and tag-badge clicks back to the view model. Each setter stores its value, sets a dirty bit
 * and requests a rebind. executeBindings then takes and clears those bits under the lock, computes
 * text, images and visibilities from the hospital, and attaches the two click listeners when the
 * listener bit is set. The constructor maps 16 views from the inflated layout, hands eleven of
 * them to the superclass and keeps five private. The click callbacks read the fields at click
 * time, so they act on whatever hospital and view model were last set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valravo.sister.R;
import com.valravo.sister.cell.component.badge.TorroDexStack;
import com.valravo.sister.cell.element.badge.TorroDex;
import com.kotlin.base.binding.BadgeStackBindings;
import com.kotlin.base.binding.ImageViewBindings;
import com.kotlin.base.binding.TextHighlightBindings;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.enumeration.SpecialSymbolType;
import com.kotlin.hospital.v2.data.model.response.Hospital;
import com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel;
import com.kotlin.model.treatment.Tag;
import com.makeramen.roundedimageview.RoundedImageView;
import app.binding2.ClickBinder;
import app.binding2.CountBinder;
import ui.listener.BeforeAfterClickListener;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * This instance is passed as the handler to ClickBinder (source id 1) and CountBinder (source id
 * 2), which reach it through onViewClick and onCountChanged.
 */
public class HospitalCardBinding extends HospitalItemBinding implements ClickBinder.ClickHandler, CountBinder.CountHandler
{
    /**
     * Passed to mapBindings as null, so no included layouts are mapped for this card.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps ids of views that carry no binding tag to their slot in the mapped array.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final CardView cardView;
    @NonNull
    private final View extraDivider;
    @NonNull
    private final ImageView extraIcon;
    @NonNull
    private final TextView extraText;
    @NonNull
    private final TorroDexStack badgeStack;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private final BeforeAfterClickListener badgeClickListener;
    // dirty bits: 0x1 view model, 0x2 index, 0x4 hospital, 0x8 listeners
    private long dirtyFlags;
    
    static {
        // topLayout goes to slot 15, the last slot, which becomes the ConstraintLayout given to
        // the superclass.
        viewIdMap.put(R.id.topLayout, 15);
    }
    
    public HospitalCardBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 16 is the length of the array mapBindings returns: slots 0 to 14 come from tagged views
        // and slot 15 from viewIdMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, HospitalCardBinding.includedLayouts, HospitalCardBinding.viewIdMap));
    }
    
    private HospitalCardBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The slot order is fixed by the layout. Slot 0 (the root card) and slots 11 to 14 are
        // kept as private fields below, so the superclass gets slots 1 to 10 and 15. The 0 means
        // there are no observable local fields, which fits onFieldChange always returning false.
        super(dataBindingComponent, view, 0, (TextView)array[5], (TextView)array[10], (LinearLayout)array[6], (TextView)array[4], (ImageView)array[7], (TextView)array[2], (RoundedImageView)array[1], (TextView)array[9], (TextView)array[8], (TorroDex)array[3], (ConstraintLayout)array[15]);
        // Marks every bit dirty until invalidateAll at the end of the constructor replaces the
        // value with 8.
        this.dirtyFlags = -1L;
        // mapBindings used these view tags to find the views, so they are cleared once the
        // references are held.
        this.reviewCountText.setTag(null);
        this.phoneText.setTag(null);
        this.infoLayout.setTag(null);
        this.nameText.setTag(null);
        this.logoImage.setTag(null);
        this.addressText.setTag(null);
        this.bannerImage.setTag(null);
        this.cardView = (CardView)array[0];
        this.cardView.setTag(null);
        this.extraDivider = (View)array[11];
        this.extraDivider.setTag(null);
        this.extraIcon = (ImageView)array[12];
        this.extraIcon.setTag(null);
        this.extraText = (TextView)array[13];
        this.extraText.setTag(null);
        this.badgeStack = (TorroDexStack)array[14];
        this.badgeStack.setTag(null);
        this.distanceText.setTag(null);
        this.ratingText.setTag(null);
        this.badge.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        this.setRootTag(view);
        // Both listeners are created once and kept final; executeBindings attaches them only on a
        // pass with bit 0x8 set.
        this.clickListener = new ClickBinder(this, 1);
        this.badgeClickListener = new CountBinder(this, 2);
        // Sets the dirty bits to 8, so the first pass both fills the hospital views (with defaults
        // while the hospital is null) and attaches the listeners.
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a setter that runs after the snapshot
        // sets fresh bits for another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Hospital hospital = this.mHospital;
        // 0xC is the hospital bit 0x4 together with the listener bit 0x8. Either one makes every
        // hospital-derived view be recomputed and applied below.
        final long hospitalChanged = dirtyFlags & 0xCL;
        String summary = null;
        int thumbnailVisibility;
        int extraInfoVisibility;
        int requestCountVisibility;
        int ratingVisibility;
        String eventCountText;
        String requestCountLabel;
        String name;
        ArrayList<String> tagNames;
        String requestCountText;
        String eventCountLabel;
        boolean promoted;
        int tagsVisibility;
        int infoVisibility;
        String descriptionHighlight;
        String thumbnailUrl;
        String description;
        boolean notPromoted;
        String ratingLabel;
        String badgeText;
        if (hospitalChanged != 0L) {
            boolean thumbnailVisible;
            Float rating;
            boolean extraInfoVisible;
            boolean infoVisible;
            int requestCount;
            boolean hasRating;
            int eventCount;
            // With a null hospital, strings become null, counts become 0 and flags become false,
            // so texts clear and most sections collapse.
            if (hospital != null) {
                thumbnailVisible = hospital.isCardLevelHigh();
                rating = hospital.getRating();
                extraInfoVisible = hospital.getHasConsultation();
                thumbnailUrl = hospital.getBannerImage();
                name = hospital.getName();
                description = hospital.getFeeDetailText();
                promoted = hospital.isNonEntrance();
                badgeText = hospital.getShortAddress();
                infoVisible = hospital.isEntrance();
                tagNames = hospital.getTreatmentCategoryNames();
                requestCount = hospital.getEnterRequestCount();
                hasRating = hospital.getHasRating();
                summary = hospital.getLocationWithHospitalName(SpecialSymbolType.INTERPUNCT);
                eventCount = hospital.getEventCount();
                descriptionHighlight = hospital.getFeeText();
            }
            else {
                descriptionHighlight = null;
                summary = null;
                rating = null;
                thumbnailUrl = null;
                name = null;
                description = null;
                badgeText = null;
                tagNames = null;
                requestCount = 0;
                hasRating = false;
                thumbnailVisible = false;
                extraInfoVisible = false;
                promoted = false;
                infoVisible = false;
                eventCount = 0;
            }
            // These ORs change only the local copy, above bit 0xF, and record which branch each
            // condition took. Only 0x800 (not promoted) and 0x80000 (promoted) are read later, to
            // decide whether the summary and badge checks run.
            if (hospitalChanged != 0L) {
                dirtyFlags |= thumbnailVisible ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0xCL) != 0L) {
                dirtyFlags |= extraInfoVisible ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0xCL) != 0L) {
                if (promoted) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x80000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                }
            }
            if ((dirtyFlags & 0xCL) != 0L) {
                dirtyFlags |= infoVisible ? 128L : 64L;
            }
            if ((dirtyFlags & 0xCL) != 0L) {
                dirtyFlags |= hasRating ? 131072L : 65536L;
            }
            thumbnailVisibility = thumbnailVisible ? View.VISIBLE : View.GONE;
            ratingLabel = String.format(this.ratingText.getResources().getString(R.string.eval_format), rating);
            if (extraInfoVisible) {
                extraInfoVisibility = View.VISIBLE;
            }
            else {
                extraInfoVisibility = View.GONE;
            }
            requestCountVisibility = promoted ? View.VISIBLE : View.GONE;
            notPromoted = !promoted;
            infoVisibility = infoVisible ? View.VISIBLE : View.GONE;
            // NumberFormat uses the default locale's grouping, so a count of 12345 becomes
            // "12,345" under an English locale before it is put into the label.
            requestCountText = NumberFormat.getInstance().format(requestCount);
            if (hasRating) {
                ratingVisibility = View.VISIBLE;
            }
            else {
                ratingVisibility = View.GONE;
            }
            eventCountText = NumberFormat.getInstance().format(eventCount);
            if ((dirtyFlags & 0xCL) != 0L) {
                dirtyFlags |= notPromoted ? 2048L : 1024L;
            }
            boolean empty;
            // A null tag list counts as not empty, which keeps the badge stack visible while
            // setItems gets null; only an empty list hides the stack.
            if (tagNames != null) {
                empty = tagNames.isEmpty();
            }
            else {
                empty = false;
            }
            if ((dirtyFlags & 0xCL) != 0L) {
                dirtyFlags |= empty ? 32L : 16L;
            }
            // requestCountText is inserted into this label and is also passed below as the part to
            // highlight, so both must come from the same formatted value.
            requestCountLabel = String.format(this.reviewCountText.getResources().getString(R.string.enter_request_count_format), requestCountText);
            eventCountLabel = String.format(this.phoneText.getResources().getString(R.string.event_count_format), eventCountText);
            tagsVisibility = empty ? View.GONE : View.VISIBLE;
        }
        else {
            // This branch runs only when neither bit in 0xC is set; the defaults are then never
            // applied, because the view block is guarded by the same mask.
            badgeText = null;
            eventCountLabel = null;
            requestCountText = null;
            eventCountText = null;
            requestCountLabel = null;
            name = null;
            thumbnailUrl = null;
            ratingLabel = null;
            descriptionHighlight = null;
            description = null;
            tagNames = null;
            ratingVisibility = 0;
            infoVisibility = 0;
            thumbnailVisibility = 0;
            extraInfoVisibility = 0;
            requestCountVisibility = 0;
            notPromoted = false;
            tagsVisibility = 0;
            promoted = false;
        }
        boolean showSummary;
        // A null summary is treated as showable, and only an empty string hides it. The check runs
        // only for non-promoted hospitals, and the badge check at 443 only for promoted ones.
        if ((dirtyFlags & 0x800L) != 0L) {
            showSummary = !(summary != null ? summary.isEmpty() : false);
        }
        else {
            showSummary = false;
        }
        boolean showBadge;
        if ((dirtyFlags & 0x80000L) != 0L) {
            showBadge = !(badgeText != null ? badgeText.isEmpty() : false);
        }
        else {
            showBadge = false;
        }
        final long bindFlags = dirtyFlags & 0xCL;
        int badgeVisibility;
        int summaryVisibility;
        // For a promoted hospital: notPromoted is false, so showSummary stays false and the
        // address line is hidden. showBadge is true unless the short address is an empty string,
        // and the request count becomes VISIBLE. A non-promoted hospital is the reverse.
        if (bindFlags != 0L) {
            if (!notPromoted) {
                showSummary = false;
            }
            if (!promoted) {
                showBadge = false;
            }
            if (bindFlags != 0L) {
                dirtyFlags |= showSummary ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0xCL) != 0L) {
                dirtyFlags |= showBadge ? 512L : 256L;
            }
            // GONE rather than INVISIBLE, so a hidden view gives up its space in the layout.
            badgeVisibility = !showBadge ? View.GONE : View.VISIBLE;
            summaryVisibility = showSummary ? View.VISIBLE : View.GONE;
        }
        else {
            badgeVisibility = 0;
            summaryVisibility = 0;
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            this.reviewCountText.setVisibility(requestCountVisibility);
            // Draws the formatted count within its label in the confident_orange color; the event
            // count and the fee text below are treated the same way.
            TextHighlightBindings.bindHighlightText(this.reviewCountText, requestCountLabel, requestCountText, ViewDataBinding.getColorFromResource(this.reviewCountText, R.color.confident_orange));
            TextHighlightBindings.bindHighlightText(this.phoneText, eventCountLabel, eventCountText, ViewDataBinding.getColorFromResource(this.phoneText, R.color.confident_orange));
            this.infoLayout.setVisibility(infoVisibility);
            TextViewBindingAdapter.setText(this.nameText, name);
            // logoImage uses the rating visibility, so it appears and disappears together with
            // ratingText.
            this.logoImage.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.addressText, summary);
            this.addressText.setVisibility(summaryVisibility);
            this.bannerImage.setVisibility(thumbnailVisibility);
            // 2131231200: placeholder drawable
            ImageViewBindings.loadImageWithPlaceholder(this.bannerImage, thumbnailUrl, AppCompatResources.getDrawable(this.bannerImage.getContext(), 2131231200));
            this.extraDivider.setVisibility(extraInfoVisibility);
            this.extraIcon.setVisibility(extraInfoVisibility);
            this.extraText.setVisibility(extraInfoVisibility);
            this.badgeStack.setVisibility(tagsVisibility);
            BadgeStackBindings.setItems(this.badgeStack, tagNames);
            TextHighlightBindings.bindHighlightText(this.distanceText, description, descriptionHighlight, ViewDataBinding.getColorFromResource(this.distanceText, R.color.confident_orange));
            TextViewBindingAdapter.setText(this.ratingText, ratingLabel);
            this.ratingText.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.badge, badgeText);
            this.badge.setVisibility(badgeVisibility);
        }
        // Only invalidateAll sets bit 0x8, so the listeners are attached on the first pass and
        // again after each invalidateAll, not on each data change.
        if ((dirtyFlags & 0x8L) != 0L) {
            ViewBindings2.setOnSingleClickListener(this.cardView, this.clickListener);
            BadgeStackBindings.setOnItemClick(this.badgeStack, this.badgeClickListener);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // bits.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 alone already triggers the full hospital pass and the
            // listener pass.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // mark this binding dirty.
        return false;
    }
    
    @Override
    public final void onViewClick(final int sourceId, final View view) {
        // The source id and view are ignored. Hospital and index are passed even when null, but
        // nothing happens without a view model.
        final JPHospitalTabViewModel viewModel = this.mViewModel;
        final Integer index = this.mIndex;
        final Hospital hospital = this.mHospital;
        if (viewModel != null) {
            viewModel.onHospitalClick(hospital, index);
        }
    }
    
    /**
     * position is the index of the tapped item in the badge stack. It is assumed to match the same
     * index in getTreatmentCategoryTagList, even though the stack is filled from
     * getTreatmentCategoryNames.
     */
    @Override
    public final void onCountChanged(final int sourceId, final int position) {
        final JPHospitalTabViewModel viewModel = this.mViewModel;
        final Hospital hospital = this.mHospital;
        if (viewModel != null && hospital != null) {
            final ArrayList<Tag> tags = hospital.getTreatmentCategoryTagList();
            if (tags != null) {
                // getFromList gives null for an index outside the list, so the view model may
                // receive a null Tag.
                viewModel.onTreatmentTagClick(ViewDataBinding.getFromList(tags, position));
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // The ids 227, 99 and 91 match the notifyPropertyChanged calls in setViewModel, setIndex
        // and setHospital. Any other id returns false so the caller knows the variable does not
        // belong to this layout, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (227 == n) {
            this.setViewModel((JPHospitalTabViewModel)o);
        }
        else if (99 == n) {
            this.setIndex((Integer)o);
        }
        else {
            if (91 != n) {
                return false;
            }
            this.setHospital((Hospital)o);
        }
        return true;
    }
    
    @Override
    public void setHospital(@Nullable final Hospital hospital) {
        // The field is written before the dirty bit is set, so the pass that sees bit 0x4 reads
        // the new hospital. requestRebind schedules the update instead of running it at once.
        this.mHospital = hospital;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(91);
        super.requestRebind();
    }
    
    @Override
    public void setIndex(@Nullable final Integer index) {
        // Sets bit 0x2. The index is read at click time and is passed to onHospitalClick.
        this.mIndex = index;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(99);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(@Nullable final JPHospitalTabViewModel viewModel) {
        // Sets bit 0x1. The view model is read at click time by both click callbacks.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(227);
        super.requestRebind();
    }
}
