/*
 * Abstract data-binding base for a purchase detail page whose many order text views are passed to
 * the constructor. The title text view is exposed as a field, and the detail view model is
 * bindable, set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.purchase.viewmodel.PurchaseDetailViewModel;

public abstract class PurchaseViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @Bindable
    protected PurchaseDetailViewModel viewModel;

    protected PurchaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView outsiteOrder, TextView productName, TextView orderNumber,
        TextView orderDate, TextView payMethodTitle, TextView payMethod, TextView email,
        TextView addressTitle, TextView address, TextView phone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    /**
     * Accepts null, so the layout must cope with having no view model.
     */
    public abstract void setViewModel(@Nullable PurchaseDetailViewModel viewModel);

}
