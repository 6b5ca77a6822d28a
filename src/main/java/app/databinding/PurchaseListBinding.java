/*
 * Declares a binding that exposes a single RecyclerView and takes two bindable inputs: a
 * PurchaseDetailViewModel and a PurchaseState.PaymentMethods value named listItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.purchase.viewmodel.PurchaseDetailViewModel;
import purchase.state.PurchaseState;

public abstract class PurchaseListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    // variables
    @Bindable
    protected PurchaseDetailViewModel viewModel;
    /**
     * Holds the nested PaymentMethods type from PurchaseState; setListItem accepts null.
     */
    @Bindable
    protected PurchaseState.PaymentMethods listItem;

    /**
     * itemList is stored as a final field so the list can be configured directly.
     */
    protected PurchaseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView itemList, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
    }

    public abstract void setViewModel(@Nullable PurchaseDetailViewModel viewModel);

    public abstract void setListItem(@Nullable PurchaseState.PaymentMethods listItem);
}
