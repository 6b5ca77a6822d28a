/*
 * Binds a title, a description and a DeveloperModeViewModel2 to a layout with a title TextView, a
 * RecyclerView item list and a footer TextView. The constructor passes the root to ViewDataBinding
 * and then keeps all three views as public final fields. Each bound value is applied by a subclass
 * through the abstract setters, and every setter accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.developermode.viewmodel.DeveloperModeViewModel2;

public abstract class DeveloperModeBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;
    @Bindable
    protected String mDescription;
    @Bindable
    protected DeveloperModeViewModel2 mViewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView footerView;

    protected DeveloperModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , RecyclerView itemList
        , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.itemList = itemList;
        this.footerView = footerView;
    }
    public abstract void setTitle(@Nullable String Title);
    public abstract void setDescription(@Nullable String Description);
    public abstract void setViewModel(@Nullable DeveloperModeViewModel2 viewModel);

}
