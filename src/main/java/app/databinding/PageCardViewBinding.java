/*
 * Holds the views of a page card as public final fields that the constructor assigns once, and
 * offers static inflate helpers that build the binding from R.layout.page_card_view. The
 * three-argument inflate supplies the default binding component and delegates to the deprecated
 * four-argument overload. That overload hands the layout id to inflateInternal.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.view.RatingOverlayLayout;

public abstract class PageCardViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final CardView cardLayout;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final ImageView vatIcon;
    @NonNull
    public final RatingOverlayLayout ratingOverlay;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView price;

    /**
     * Fields are named as PageCardView reads them: imgCardView is the card, textView, textView2 and
     * textView3 the location, title and summary, badgeImg the VAT icon and badgeTxt the rating.
     */
    protected PageCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView cardImage, CardView imgCardView, TextView textView,
        TextView textView2, TextView textView3, ImageView badgeImg, RatingOverlayLayout ratingOverlay,
        TextView badgeTxt, View divider, TextView price) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.cardLayout = imgCardView;
        this.locationText = textView;
        this.titleText = textView2;
        this.summaryText = textView3;
        this.vatIcon = badgeImg;
        this.ratingOverlay = ratingOverlay;
        this.ratingText = badgeTxt;
        this.divider = divider;
        this.price = price;
    }

    /**
     * Passes whatever component is registered with DataBindingUtil as the default, which may be
     * null, so callers need not supply one.
     */
    @NonNull
    public static PageCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PageCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The data binding library picks the concrete binding class from the layout id. With
        // attachToRoot true and a non-null root, the inflated view is added to that root.
        return ViewDataBinding.<PageCardViewBinding>inflateInternal(inflater, R.layout.page_card_view, root, attachToRoot, component);
    }

}
