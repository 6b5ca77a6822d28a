/*
 * Abstract binding for a purchase option row. It keeps the price text view and a bindable
 * PurchaseOption value, which a concrete subclass stores through setPurchaseOption and uses when
 * binding its views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.purchase.data.model.response.PurchaseOption;

public abstract class PurchaseOptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView priceView;
    @Bindable
    protected PurchaseOption mPurchaseOption;

    protected PurchaseOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceView = priceView;
    }

    public abstract void setPurchaseOption(@Nullable PurchaseOption PurchaseOption);
}
