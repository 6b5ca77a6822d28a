/*
 * Holds typed references to the views of the page_view layout for showing an Event, and inflates
 * that layout into a binding. The two static inflate methods chain: the short form fills in the
 * default binding component, and the long form passes the layout id to
 * ViewDataBinding.inflateInternal. The constructor takes fifteen views in a fixed order and stores
 * each in a public final field. The bound Event is kept in a @Bindable field and changed only
 * through the abstract setEvent, which a concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.valravo.sister.view.StrikeTextView;
import com.kotlin.model.Event;
import com.kotlin.view.RatingOverlayLayout;

/**
 * Abstract, so instances come only from inflate or a subclass; callers reach the views through the
 * public fields without any findViewById lookups.
 */
public abstract class EventItemBinding6 extends ViewDataBinding
{
    /**
     * Protected and only set through setEvent, so a subclass can mark it dirty and rebind when it
     * changes.
     */
    @Bindable
    protected Event event;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final StrikeTextView strikePriceText;
    @NonNull
    public final View divider;
    /**
     * The field is named cardLayout but takes the cardView argument of the constructor.
     */
    @NonNull
    public final CardView cardLayout;
    @NonNull
    public final ImageView pageImageView;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView reviewText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView ratingIcon;
    @NonNull
    public final RatingOverlayLayout ratingOverlay;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView reviewCountText;
    
    /**
     * Fields are filled by argument position, which follows the layout's view ids.
     */
    protected EventItemBinding6(final Object o, final View view, final int n, final TextView titleText, final TextView subtitleText, final ImageView thumbnail, final TextView priceText, final StrikeTextView strikePriceText, final View divider, final CardView cardView, final ImageView pageImageView, final TextView ratingText, final TextView reviewText, final ConstraintLayout contentLayout, final ImageView ratingIcon, final RatingOverlayLayout ratingOverlay, final TextView dateText, final TextView reviewCountText) {
        // The superclass stores the binding component, the root view and the count of observable
        // local fields before any view field is assigned.
        super(o, view, n);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbnail = thumbnail;
        this.priceText = priceText;
        this.strikePriceText = strikePriceText;
        this.divider = divider;
        this.cardLayout = cardView;
        this.pageImageView = pageImageView;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.contentLayout = contentLayout;
        this.ratingIcon = ratingIcon;
        this.ratingOverlay = ratingOverlay;
        this.dateText = dateText;
        this.reviewCountText = reviewCountText;
    }
    
    /**
     * The boolean is attachToParent: when true, the inflated root is added to viewGroup; when
     * false, viewGroup is used only for layout params.
     */
    @NonNull
    public static EventItemBinding6 inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static EventItemBinding6 inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // inflateInternal inflates R.layout.page_view and returns the binding created for it, cast
        // to this type; the passed component is used by any binding adapters that need one.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.page_view, viewGroup, b, o);
    }
    
    /**
     * Takes null, which clears the bound event for the next binding pass.
     */
    public abstract void setEvent(@Nullable final Event event);
}
