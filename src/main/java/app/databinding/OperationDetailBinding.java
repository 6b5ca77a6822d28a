/*
 * Binds an OperationDetail to a pair of TextViews, a title and a value, which are kept as public
 * final fields. A subclass applies the detail through the abstract setDetail, which accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.kotlin.hospital.enter.model.OperationDetail;

public abstract class OperationDetailBinding extends ViewDataBinding {

    @Bindable
    protected OperationDetail mDetail;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    protected OperationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
    }
    public abstract void setDetail(@Nullable OperationDetail Detail);

}
