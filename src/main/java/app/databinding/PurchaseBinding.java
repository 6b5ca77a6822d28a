/*
 * Binds a PurchaseDetailViewModel and an OptionList item to a layout whose RecyclerView is exposed
 * as recyclerView. The constructor passes the root and the observed-field count to
 * ViewDataBinding. Both values are set through abstract setters implemented by a subclass, and
 * both may be null.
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
import purchase.state.PurchaseState.OptionList;

public abstract class PurchaseBinding extends ViewDataBinding {

    @Bindable
    protected PurchaseDetailViewModel mViewModel;
    @Bindable
    protected OptionList mItem;
    @NonNull
    public final RecyclerView recyclerView;

    protected PurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , RecyclerView recyclerView
        , TextView totalView
        , TextView payView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable PurchaseDetailViewModel viewModel);
    public abstract void setItem(@Nullable OptionList Item);

}
