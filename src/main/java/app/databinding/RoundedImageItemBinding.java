/*
 * Abstract holder for the three views of one notice row and the notice bound to them; a concrete
 * subclass must implement setItem and do the view updates.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import purchase.state.PurchaseState;

/**
 * purchase_campaign_view: a notice's title, subtitle and rounded image.
 */
public abstract class RoundedImageItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final TextView subtitleText;

    /**
     * Protected so the implementing subclass can read the notice when binding; it stays null until
     * setItem is called.
     */
    @Bindable
    protected PurchaseState.Notice2 mItem;

    protected RoundedImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, RoundedImageView image, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.image = image;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable PurchaseState.Notice2 item);
}
