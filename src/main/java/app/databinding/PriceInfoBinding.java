/*
 * Declares the abstract data-binding base for a price information layout, holding six views as
 * public final fields and one @Bindable PurchaseState.ItemSummary. The constructor hands the root
 * and local field count to ViewDataBinding and stores the views in the order passed. setItem is
 * abstract, so putting the item into those views is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.view.StrikeTextView;
import purchase.state.PurchaseState;

public abstract class PriceInfoBinding extends ViewDataBinding {

    /**
     * Protected so a subclass's setItem can assign it; no getter is declared here.
     */
    @Bindable
    protected PurchaseState.ItemSummary mItem;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView discountLabel;
    @NonNull
    public final TextView unitLabel;
    @NonNull
    public final TextView detailLabel;
    @NonNull
    public final StrikeTextView strikePrice;
    @NonNull
    public final TextView amountText;

    protected PriceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView priceLabel, TextView discountLabel, TextView unitLabel, TextView detailLabel, StrikeTextView strikePrice, TextView amountText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.priceLabel = priceLabel;
        this.discountLabel = discountLabel;
        this.unitLabel = unitLabel;
        this.detailLabel = detailLabel;
        this.strikePrice = strikePrice;
        this.amountText = amountText;
    }

    public abstract void setItem(@Nullable PurchaseState.ItemSummary Item);
}
